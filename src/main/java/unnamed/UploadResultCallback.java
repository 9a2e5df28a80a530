/*
 * Reacts to the stages of a feedback upload: code 0 posts the feedback with the uploaded image
 * paths, code -301 reports upload progress, and any other code broadcasts an error built from the
 * message and code.
 */
package unnamed;

import com.fenrelor.syb.client.trade.service.UploadFeedBackService;

import java.util.List;
import java.util.Locale;

public class UploadResultCallback extends ResultCallback5 {
    public final UploadFeedBackService service;
    public final List imagePaths;

    public UploadResultCallback(UploadFeedBackService service, Object owner, List imagePaths) {
        super(owner);
        this.service = service;
        this.imagePaths = imagePaths;
    }

    @Override
    public void onResult(int code, String msg, Object... params) {
        if (code == 0) {
            UploadFeedBackService.access$broadcastFailure(service, "正在提交审核");
            AccountApi accountApi = ServiceLocator.get(AccountApi.class);
            String content = UploadFeedBackService.access$getContent(service);
            int questionType = UploadFeedBackService.access$getQuestionType(service);
            String contact;
            // A blank contact, like a blank game list below, is sent as an empty string.
            if (StringUtils2.isBlank(UploadFeedBackService.access$getContact(service))) {
                contact = "";
            } else {
                contact = UploadFeedBackService.access$getContact(service);
            }
            String games;
            if (!StringUtils2.isBlank(UploadFeedBackService.access$getGames(service))) {
                games = UploadFeedBackService.access$getGames(service);
            } else {
                games = "";
            }

            // Joins the paths with commas and no trailing comma: paths a, b, c give "a,b,c", one
            // path gives "a", and none gives an empty string.
            StringBuilder path = new StringBuilder("");
            for (int i = 0; i < imagePaths.size(); ++i) {
                path.append((String) imagePaths.get(i));
                if (i < imagePaths.size() - 1 && imagePaths.size() > 1) {
                    path.append(",");
                }
            }
            accountApi.postFeedback(content, questionType, contact, games, path.toString(), null);
            return;
        }
        if (code == -301) {
            // params[0] must be an Integer count of images done; with 2 and three paths the text
            // ends in (2/3).
            UploadFeedBackService.access$broadcastProgress(service,
                    String.format(Locale.CHINESE, "上传图片中...(%d/%d)", ((Integer) params[0]).intValue(), imagePaths.size()));
            return;
        }
        // Any other code, such as -1, is formatted together with msg into one failure text.
        UploadFeedBackService.access$broadcastFailure(service, String.format(Locale.CHINESE, "出错，%s(%d)", msg, code));
    }
}
