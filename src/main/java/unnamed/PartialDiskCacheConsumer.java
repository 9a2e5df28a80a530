/*
 * Continuation that runs when a partial disk-cache lookup finishes. It reports the stage outcome
 * to the StageListener and decides whether the request is satisfied or must go on to the next
 * producer. A cancellation completes the consumer, and a failure or a miss hands off with no
 * image. A hit is delivered: as final if it covers the requested byte range, otherwise as
 * intermediate with a follow-up request passed on.
 */
package unnamed;

public class PartialDiskCacheConsumer
  implements Continuation2<EncodedImageData, Void>
{
  public final PartialCacheProducer producer;
  public final StageListener listener;
  public final String requestId;
  public final LoadListener consumer;
  public final RequestContext context;
  public final Keyed cacheKey;

  public PartialDiskCacheConsumer(PartialCacheProducer producer, StageListener listener, String requestId, LoadListener consumer, RequestContext context, Keyed cacheKey)
  {
    this.producer = producer;
    this.listener = listener;
    this.requestId = requestId;
    this.consumer = consumer;
    this.context = context;
    this.cacheKey = cacheKey;
  }

  @Override
  public Void then(Task4<EncodedImageData> task) throws Exception {
    if (PartialCacheProducer.isTaskCancelled(task))
    {
      this.listener.onStageCancelled(this.requestId, "PartialDiskCacheProducer", null);
      this.consumer.onComplete();
    }
    else if (task.isFaulted())
    {
      this.listener.onStageFailed(this.requestId, "PartialDiskCacheProducer", task.getError(), null);
      // A cache read failure does not fail the request; the next producer gets the original
      // context and no partial image.
      PartialCacheProducer.startNextProducer(this.producer, this.consumer, this.context, this.cacheKey, null);
    }
    else
    {
      EncodedImageData image = task.getResult();
      if (image != null)
      {
        StageListener stageListener = this.listener;
        String id = this.requestId;
        stageListener.onStageFinished(id, "PartialDiskCacheProducer", PartialCacheProducer.buildExtraMap(stageListener, id, true, image.getSize()));
        // The cached bytes end at index size-1, so 1000 cached bytes give 999.
        ByteRange newRange = ByteRange.toMax(image.getSize() - 1);
        image.setByteRange(newRange);
        int size = image.getSize();
        ImageRequestSpec request = this.context.getRequest();
        if (newRange.contains(request.getByteRange()))
        {
          this.listener.onFinalStageReached(this.requestId, "PartialDiskCacheProducer", true);
          // Status 9 has the lowest bit that BaseConsumer.isLast treats as final. Status 8 in the
          // other branch does not have it, so the consumer keeps waiting for more data.
          this.consumer.onResult(image, 9);
        }
        else
        {
          this.consumer.onResult(image, 8);
          ImageRequestSpecBuilder builder = ImageRequestSpecBuilder.from(request);
          // The follow-up request asks from index size-1 onward, and the cached image is handed
          // along to the next producer.
          builder.setByteRange(ByteRange.from(size - 1));
          ImageRequestSpec newRequest = builder.build();
          ForwardingRequestContext nextContext = new ForwardingRequestContext(newRequest, this.context);
          PartialCacheProducer.startNextProducer(this.producer, this.consumer, nextContext, this.cacheKey, image);
        }
      }
      else
      {
        StageListener stageListener = this.listener;
        String id = this.requestId;
        stageListener.onStageFinished(id, "PartialDiskCacheProducer", PartialCacheProducer.buildExtraMap(stageListener, id, false, 0));
        // Here image is null, so the next producer starts with no partial data.
        PartialCacheProducer.startNextProducer(this.producer, this.consumer, this.context, this.cacheKey, image);
      }
    }
    return null;
  }
}
