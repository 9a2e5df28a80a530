/*
 * Turns image requests into decoded-image results. fetchDecodedImage asks the producer factory for
 * a producer, and fetchProducerResult wraps it in a producer context. That context gets a fresh
 * id, a merged request listener and the greater of two request levels, and is then handed to
 * ProducerDataSource. Exceptions thrown while building the producer, the context or the data
 * source come back as failed results instead of propagating. The caches, builder factory and
 * prefetch suppliers are held for callers, and pause and resume only forward to the throttler.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Launches decoded image requests through producers.
 */
public class PipelineRequestLauncher
{
  public static final CancellationException PREFETCH_DISABLED_EXCEPTION =
      new CancellationException("Prefetching is not enabled");

  public final ProducerFactory producerFactory;

  public final RequestListener requestListener;

  public final Supplier2<Boolean> prefetchEnabled;

  public final MemoryCache<Keyed, CloseableImage> bitmapMemoryCache;
  public final MemoryCache<Keyed, ByteBuf> encodedMemoryCache;
  public final BufferedDiskCache mainBufferedDiskCache;
  public final BufferedDiskCache smallImageBufferedDiskCache;

  public final RequestBuilderFactory requestBuilderFactory;

  public final Throttler throttler;

  public final Supplier2<Boolean> prefetchDecodeEnabled;
  public final Supplier2<Boolean> prefetchDiskCacheEnabled;

  /**
   * Shared counter behind nextId; getAndIncrement keeps ids unique across threads, starting from
   * "0" and going up by one per context.
   */
  public AtomicLong idCounter;

  public PipelineRequestLauncher(ProducerFactory producerFactory, Set<RequestListener> requestListeners,
      Supplier2<Boolean> prefetchEnabled,
      MemoryCache<Keyed, CloseableImage> bitmapMemoryCache,
      MemoryCache<Keyed, ByteBuf> encodedMemoryCache,
      BufferedDiskCache mainBufferedDiskCache,
      BufferedDiskCache smallImageBufferedDiskCache,
      RequestBuilderFactory requestBuilderFactory,
      Throttler throttler,
      Supplier2<Boolean> prefetchDecodeEnabled,
      Supplier2<Boolean> prefetchDiskCacheEnabled) {

    this.idCounter = new AtomicLong();
    this.producerFactory = producerFactory;
    // The listeners passed at construction are merged into one composite, so each request merges
    // at most two more into it.
    this.requestListener = new CompositeRequestListener(requestListeners);
    this.prefetchEnabled = prefetchEnabled;
    this.bitmapMemoryCache = bitmapMemoryCache;
    this.encodedMemoryCache = encodedMemoryCache;
    this.mainBufferedDiskCache = mainBufferedDiskCache;
    this.smallImageBufferedDiskCache = smallImageBufferedDiskCache;
    this.requestBuilderFactory = requestBuilderFactory;
    this.throttler = throttler;
    this.prefetchDecodeEnabled = prefetchDecodeEnabled;
    this.prefetchDiskCacheEnabled = prefetchDiskCacheEnabled;
  }

  public final String nextId() {
    return String.valueOf(idCounter.getAndIncrement());
  }

  public MemoryCache<Keyed, CloseableImage> getBitmapMemoryCache() {
    return bitmapMemoryCache;
  }

  public RequestBuilderFactory getRequestBuilderFactory() {
    return requestBuilderFactory;
  }

  /**
   * Forwards to the throttler; this class keeps no paused state of its own.
   */
  public void pause() {
    throttler.pause();
  }

  public void resume() {
    throttler.resume();
  }

  public Future2<CloseableReference<CloseableImage>> fetchDecodedImage(
      ImageRequest imageRequest,
      Object callerContext) {
    // Static member access through a null-typed expression evaluates no instance, so this reads
    // the same as RequestLevel.FULL_FETCH.
    return fetchDecodedImage(imageRequest, callerContext, ((ImageRequest.RequestLevel) null).FULL_FETCH);
  }

  public Future2<CloseableReference<CloseableImage>> fetchDecodedImage(
      ImageRequest imageRequest,
      Object callerContext,
      ImageRequest.RequestLevel lowestPermittedRequestLevelOnSubmit) {
    // Passing null leaves only the launcher's listeners and the request's own listener in play.
    return fetchDecodedImage(
        imageRequest,
        callerContext,
        lowestPermittedRequestLevelOnSubmit,
        null /* requestListener */);
  }

  public Future2<CloseableReference<CloseableImage>> fetchDecodedImage(
      ImageRequest imageRequest,
      Object callerContext,
      ImageRequest.RequestLevel lowestPermittedRequestLevelOnSubmit,
      RequestListener requestListener) {
    // Any exception from creating the producer is turned into a failed future rather than thrown
    // to the caller.
    try {
      ResultHandler<CloseableReference<CloseableImage>> underlyingProducer =
          producerFactory.createDecodedImageProducer(imageRequest);

      return fetchProducerResult(
          underlyingProducer,
          imageRequest,
          lowestPermittedRequestLevelOnSubmit,
          callerContext,
          requestListener);
    } catch (Exception exception) {
      return ErrorResults.failure(exception);
    }
  }

  public final <T> Future2<CloseableReference<T>> fetchProducerResult(
      ResultHandler<CloseableReference<T>> producer,
      ImageRequest imageRequest,
      ImageRequest.RequestLevel lowestPermittedRequestLevel,
      Object callerContext,
      RequestListener requestListener) {

    // Built before the try, so an exception while combining listeners reaches the caller instead
    // of becoming a failed result.
    RequestListener finalRequestListener = buildRequestListener(imageRequest, requestListener);
    try {
      // Takes the greater of the request's own lowest permitted level and the caller's, through a
      // static call on RequestLevel.
      ImageRequest.RequestLevel lowestPermittedRequestLevelOnSubmit =
          ((ImageRequest.RequestLevel) null).getMax(
              imageRequest.getLowestPermittedRequestLevel(),
              lowestPermittedRequestLevel);
      // Each context gets a new id from nextId. The next-to-last flag is true when progressive
      // rendering is enabled or the source is not a network URI, so a local file URI always gets
      // true.
      SettableProducerContext settableProducerContext =
          new SettableProducerContext(
              imageRequest,
              nextId(),
              finalRequestListener,
              callerContext,
              lowestPermittedRequestLevelOnSubmit,
              false,
              imageRequest.isProgressiveRenderingEnabled() || !UriUtil.isNetworkUri(imageRequest.getSourceUri()),
              imageRequest.getPriority());
      // The same combined listener goes both into the context and to ProducerDataSource, which
      // builds the returned future.
      return ProducerDataSource.create(
          producer, settableProducerContext, finalRequestListener);
    } catch (Exception exception) {
      return ErrorResults.failure(exception);
    }
  }

  /**
   * Skips whichever extra listener is null. With neither, the launcher's own listener is returned
   * unwrapped. With one, a composite of two is built. With both, a composite of three is built in
   * the order launcher, caller, request.
   */
  public final RequestListener buildRequestListener(
      ImageRequest imageRequest,
      RequestListener requestListener) {
    if (requestListener == null) {
      if (imageRequest.getRequestListener() == null) {
        return this.requestListener;
      } else {
        return new CompositeRequestListener(this.requestListener, imageRequest.getRequestListener());
      }
    }

    if (imageRequest.getRequestListener() == null) {
      return new CompositeRequestListener(this.requestListener, requestListener);
    }

    return new CompositeRequestListener(this.requestListener, requestListener, imageRequest.getRequestListener());
  }
}
