/*
 * Lists the available skins under the "skinSet" key. Each Skin has a platform, a type name, a
 * light flag, an id, a name and an int type.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SkinInfo {
    @SerializedName("skinSet")
    public List<Skin> skinSet;

    public List<Skin> getSkinSet() {
        return skinSet;
    }

    public void setSkinSet(List<Skin> skinSet) {
        this.skinSet = skinSet;
    }

    public static class Skin {
        public static final int LOCAL = 0;

        @SerializedName("platform")
        public String platform;
        /**
         * The key and the field are both capitalised "SkinType", while the getter and setter use
         * normal bean names.
         */
        @SerializedName("SkinType")
        public String SkinType;
        @SerializedName("isLightSkin")
        public boolean isLightSkin;
        @SerializedName("ID")
        public int ID;
        @SerializedName("skinName")
        public String skinName;
        @SerializedName("type")
        public int type;

        public int getID() {
            return ID;
        }

        public String getPlatform() {
            return platform;
        }

        public String getSkinName() {
            return skinName;
        }

        /**
         * Appends ".skin" on every read, so a stored "dark" comes back as "dark.skin" and a null
         * field as "null.skin". setSkinType stores its argument unchanged, so passing a
         * getSkinType result back in gives "dark.skin.skin".
         */
        public String getSkinType() {
            return SkinType+".skin";
        }

        public int getType() {
            return type;
        }

        public boolean isLightSkin() {
            return isLightSkin;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setLightSkin(boolean lightSkin) {
            isLightSkin = lightSkin;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setSkinName(String skinName) {
            this.skinName = skinName;
        }

        public void setSkinType(String skinType) {
            SkinType = skinType;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
