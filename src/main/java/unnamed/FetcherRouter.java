/*
 * Routes an image decode request to one of several ValueSet decoders and offers bitmap-producing
 * helper paths. decode tries, in order, a decoder supplied on the DecodeOptions, then one
 * registered for the request's ClassKey, then the fallback. The fallback is built with a reference
 * to this router, through which fetchLocal, fetchFromNetwork, decodeScaled and decodeBitmap are
 * reachable.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * 根据图像格式选择对应的解码器。
 */
public class FetcherRouter  implements ValueSet {
    public final ValueSet localFetcher;
    public final ValueSet networkFetcher;
    public final BitmapCreator bitmapFactory;
    /**未按格式匹配到解码器时使用*/
    public final ValueSet fallbackFetcher=new FallbackFetcher(this);
    /**按格式指定的解码器*/
    public final Map<ClassKey, ValueSet> fetchersByType;

    public FetcherRouter(ValueSet localFetcher,ValueSet networkFetcher,BitmapCreator bitmapFactory){
        this(localFetcher,networkFetcher,bitmapFactory,null);
    }

    public FetcherRouter(ValueSet localFetcher,ValueSet networkFetcher,BitmapCreator bitmapFactory,Map<ClassKey, ValueSet> fetchersByType){
        this.localFetcher=localFetcher;
        this.networkFetcher=networkFetcher;
        this.bitmapFactory=bitmapFactory;
        this.fetchersByType=fetchersByType;
    }

    @Override
    public as decode(EncodedImageData request, int progressivePass, ImageQuality imageCallbacks,DecodeOptions producerContext){
        // A decoder set on the options overrides every other choice, including format detection.
        ValueSet fetcher = producerContext.customDecoder;
        if(fetcher!=null){
            return fetcher.decode(request,progressivePass,imageCallbacks,producerContext);//优先使用调用方指定的解码器
        }
        ClassKey classKey = request.getClassKey();
        // A missing or undetermined key is detected from the content stream and written back, so
        // the request carries the detected format from here on.
        if(classKey==null||classKey==ClassKey.UNDETERMINED){
            classKey=ClassKeyResolver.resolve(request.getContentStream());//未确定时根据内容识别
            request.setClassKey(classKey);
        }
        if(fetchersByType!=null){
            if((fetcher=fetchersByType.get(classKey))!=null)//按格式指定的解码器
                return fetcher.decode(request,progressivePass,imageCallbacks,producerContext);
        }
        return fallbackFetcher.decode(request,progressivePass,imageCallbacks,producerContext);
    }

    /**
     * 使用networkFetcher解码
     */
    public as fetchFromNetwork(EncodedImageData request,int progressivePass,ImageQuality imageCallbacks,DecodeOptions producerContext){
        return networkFetcher.decode(request,progressivePass,imageCallbacks,producerContext);
    }

    /**
     * 未强制静态解码且存在localFetcher时使用它，否则按原始大小解码
     */
    public as fetchLocal(EncodedImageData request,int progressivePass,ImageQuality imageCallbacks,DecodeOptions producerContext){
        // forceStaticImage bypasses localFetcher even when one is configured, and the request
        // falls through to a full-quality bitmap decode.
        if(!producerContext.forceStaticImage&&localFetcher!=null){
            return localFetcher.decode(request,progressivePass,imageCallbacks,producerContext);
        }
        return decodeBitmap(request,producerContext);
    }

    /**
     * 按给定长度解码为位图
     */
    public CloseableBitmapImage decodeScaled(EncodedImageData request,int progressivePass,ImageQuality imageCallbacks,DecodeOptions producerContext){
        // progressivePass goes to the factory and imageCallbacks becomes the image's quality,
        // whereas decodeBitmap always uses FULL.
        Bn<Bitmap> bitmapReference=bitmapFactory.createBitmap(request,producerContext.bitmapConfig,null,progressivePass);
        try{
            return new CloseableBitmapImage(bitmapReference,imageCallbacks,request.getRotationAngle(),request.getExifOrientation());
        }finally{
            // The local reference is closed in finally, whether or not constructing the image
            // succeeds.
            bitmapReference.close();
        }
    }

    /**
     * 解码为完整质量的位图
     */
    public CloseableBitmapImage decodeBitmap(EncodedImageData request,DecodeOptions producerContext){
        Bn<Bitmap> bitmapRef=bitmapFactory.createBitmap(request,producerContext.bitmapConfig,null);
        try{
            return new CloseableBitmapImage(bitmapRef,FixedImageQuality.FULL,request.getRotationAngle(),request.getExifOrientation());
        }finally{
            bitmapRef.close();
        }
    }
}
