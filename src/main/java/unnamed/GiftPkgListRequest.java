/*
 * Gson TypeToken that captures the full List<GiftPkgInfo> type, so a gift package list can be
 * deserialized with its element type. It also holds an H5gManager reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.GiftPkgInfo;

import java.util.List;

/**
 * <p>
 * 礼包列表请求
 * <p>
 */
public class GiftPkgListRequest extends TypeToken<List<GiftPkgInfo>> {

    public final H5gManager service;

    public GiftPkgListRequest(H5gManager service) {
        this.service = service;
    }

}
