/*
 * Trade listing model that moves three ways. Gson maps it to JSON through the SerializedName keys,
 * an Android Parcel writes it in a fixed field order, and copyDataFromTradeGameInfo fills it from
 * a TradeGameInfo. Every construction path except the Parcel one starts with a fresh random UUID
 * as id. Two image lists are kept: mImageDescModelsCache receives the JSON "materiales" array,
 * while mImageDescModels is the list that copyDataFromTradeGameInfo rebuilds from material picture
 * URLs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.fenrelor.syb.model.TradeGameInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TradeItem implements Parcelable {
    /**
     * The JSON key is inventoryID, and this field comes first in the parcel order.
     */
    @SerializedName("inventoryID")
    public int inventoryId;

    /**
     * UUID
     */
    public String id;

    /**
     * 标题
     */
    public String title;

    /**
     * The JSON key is childUserID; fields without an annotation use their own field name as the
     * key.
     */
    @SerializedName("childUserID")
    public int childUserId;

    public String serverName;

    /**
     * 售价
     */
    public int price;

    /**
     * 描述
     */
    public String desc;

    /**
     * 游戏名称
     */
    public String gameName;

    /**
     * 游戏图标
     */
    public String gameIcon;


    /**
     * 二级密码
     */
    @SerializedName("spwd")
    public String secondaryPsw;

    /**
     * Filled from the JSON "materiales" array; copyDataFromTradeGameInfo leaves it untouched.
     */
    @SerializedName("materiales")
    public List<ImageDescModel> mImageDescModelsCache;

    /**
     * With no annotation, its JSON key is the field name mImageDescModels.
     */
    public List<ImageDescModel> mImageDescModels;

    public TradeItem(String title, int childUserId, String serverName,
                     int price, String desc, List<ImageDescModel> oldImageDescModels, List<ImageDescModel> imageDescModels) {
        // this() runs first so the new item still gets a random UUID id; inventoryId, gameName,
        // gameIcon and secondaryPsw keep their defaults.
        this();
        this.title = title;
        this.childUserId = childUserId;
        this.serverName = serverName;
        this.price = price;
        this.desc = desc;

        // Both lists are stored as the references passed in.
        this.mImageDescModelsCache = oldImageDescModels;
        this.mImageDescModels = imageDescModels;
    }

    public TradeItem() {
        id = UUID.randomUUID().toString();
    }

    /**
     * Reads must mirror writeToParcel field for field and in the same order, so adding a field
     * means changing both. This constructor does not call this(), so id comes only from the
     * parcel.
     */
    public TradeItem(Parcel in) {
        inventoryId = in.readInt();
        id = in.readString();
        title = in.readString();
        childUserId = in.readInt();
        serverName = in.readString();
        price = in.readInt();
        desc = in.readString();
        gameName = in.readString();
        gameIcon = in.readString();
        secondaryPsw = in.readString();

        // A list written as null comes back as null from createTypedArrayList.
        mImageDescModelsCache = in.createTypedArrayList(ImageDescModel.CREATOR);
        mImageDescModels = in.createTypedArrayList(ImageDescModel.CREATOR);
    }


    /**
     * Android finds this static field by name when unparcelling a TradeItem.
     */
    public static final Creator<TradeItem> CREATOR = new TradeItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(inventoryId);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(childUserId);
        dest.writeString(serverName);
        dest.writeInt(price);
        dest.writeString(desc);
        dest.writeString(gameName);
        dest.writeString(gameIcon);
        dest.writeString(secondaryPsw);

        // The cache list is written before the main list, matching the read order above.
        dest.writeTypedList(mImageDescModelsCache);
        dest.writeTypedList(mImageDescModels);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getChildUserId() {
        return childUserId;
    }

    public void setChildUserId(int childUserId) {
        this.childUserId = childUserId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ImageDescModel> getImageDescModels() {
        return mImageDescModels;
    }

    public void setImageDescModels(List<ImageDescModel> imageDescModels) {
        mImageDescModels = imageDescModels;
    }

    public List<ImageDescModel> getImageDescModelsCache() {
        return mImageDescModelsCache;
    }

    public void setImageDescModelsCache(List<ImageDescModel> imageDescModelsCache) {
        mImageDescModelsCache = imageDescModelsCache;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getSecondaryPsw() {
        return secondaryPsw;
    }

    public void setSecondaryPsw(String secondaryPsw) {
        this.secondaryPsw = secondaryPsw;
    }

    public int getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(int inventoryId) {
        this.inventoryId = inventoryId;
    }

    /**
     * Overwrites the inventory, listing and password fields but keeps id, gameName and gameIcon as
     * they were.
     */
    public void copyDataFromTradeGameInfo(TradeGameInfo tradeGameInfo) {
        setInventoryId(tradeGameInfo.getInventoryID());
        setTitle(tradeGameInfo.getTitle());
        setDesc(tradeGameInfo.getDesc());
        setServerName(tradeGameInfo.getServerName());
        setChildUserId(tradeGameInfo.getChildUserID());
        setPrice(tradeGameInfo.getPrice());

        setSecondaryPsw(tradeGameInfo.getSecondaryPsw());

        // A null material list leaves the current image list untouched, and an empty one replaces
        // it with an empty list. Example: two materials yield two ImageDescModel entries, built
        // from their picture URLs in the same order.
        List<TradeGameInfo.Material> materiales = tradeGameInfo.getMateriales();
        if (materiales != null) {
            List<ImageDescModel> imageDescModelList = new ArrayList<>();
            for (TradeGameInfo.Material material : materiales) {
                imageDescModelList.add(new ImageDescModel(material.getPicURL()));
            }
            setImageDescModels(imageDescModelList);
        }
    }
}
