package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;

import java.util.List;

/**
 * <p>
 * 礼包列表请求
 * <p>
 */
public class GiftPkgListRequest extends BaseRequest<List<GiftPkgInfo>> {

    /**
     * The manager this request was built for.
     */
    public final H5gManager service;

    public GiftPkgListRequest(H5gManager service) {
        this.service = service;
    }

}
