// Stand-in for the Udesk customer-service SDK's cn.udesk.model.MsgNotice (library not served): the
// notice of a new chat message, as handed to IUdeskMessEvent.onNewMes.
package cn.udesk.model;

public class MsgNotice {

    private String msgId;
    private String content;

    public MsgNotice(String msgId, String content) {
        this.msgId = msgId;
        this.content = content;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getContent() {
        return content;
    }
}
