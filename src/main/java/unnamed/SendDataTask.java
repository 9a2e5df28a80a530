/*
 * Runnable that delivers one chunk of received data for a session to a RemoteDataListener through
 * its owning StreamListenerWrapper. Outside input-stream mode it wraps the type, length, session
 * id and buffer in a DataProgressEvent and calls onDataReceived once. In stream mode the wrapper
 * holds one RemoteDataStream shared by all tasks. The first task creates and initialises it,
 * writes its chunk and hands the stream to onInputStreamReady, and later tasks only write. Chunks
 * enter the stream in the order the tasks run.
 */
package unnamed;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

// ==================================================================
public class SendDataTask implements Runnable{

  // --------------------------------------------------------
  // 所属外部类
  public final StreamListenerWrapper owner;

  // --------------------------------------------------------
  // 属性

  public final int type;
  public final ByteArray data;
  public final int sessionId;
  public final RemoteDataListener callback;

  // --------------------------------------------------------

  public SendDataTask(StreamListenerWrapper owner, int type, ByteArray data, int sessionId, RemoteDataListener callback) {
    this.owner = owner;
    this.type = type;
    this.data = data;
    this.sessionId = sessionId;
    this.callback = callback;
  }


  // ------------------------------------------------------
  // 非流模式直接回调数据事件，流模式则写入输入流（首次时先创建）
  @Override
  public void run() {
    if (!StreamListenerWrapper.isInputStreamMode(this.owner)) {
      DataProgressEvent packet = new DataProgressEvent(this.type, this.data.getDataLength(),
              this.sessionId, this.data.getBuffer());
      try {
        // A RemoteException from the listener ends the task and this chunk is not delivered again.
        this.callback.onDataReceived(packet);
        return;
      } catch (RemoteException e) {
        return;
      }
    }
    try {
      // A null stream marks the first chunk of the session, which creates and initialises the
      // stream before anything is written.
      if (StreamListenerWrapper.getInputStream(this.owner) == null) {
        StreamListenerWrapper.setInputStream(this.owner, new RemoteDataStream());
        StreamListenerWrapper.getInputStream(this.owner).init(StreamListenerWrapper.getStreamOwner(this.owner), this.sessionId);
        StreamListenerWrapper.getInputStream(this.owner).write(this.data);
        // The listener gets the stream once, after the first chunk is already in it.
        this.callback.onInputStreamReady(StreamListenerWrapper.getInputStream(this.owner));
        return;
      }
      StreamListenerWrapper.getInputStream(this.owner).write(this.data);
    } catch (Exception e2) {
      // Any failure in stream mode closes the shared stream, and a RemoteException from close is
      // ignored.
      if (StreamListenerWrapper.getInputStream(this.owner) != null) {
        try {
          StreamListenerWrapper.getInputStream(this.owner).close();
        } catch (RemoteException e3) {
        }
      }
    }
  }
}
