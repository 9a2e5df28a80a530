/*
 * Thread-safe map from a pair of classes to a list of classes; map access is synchronized on the
 * map itself.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Class pairs
 */
public class ClassPairCache{public final AtomicReference<yl>cachedKey=new AtomicReference<>();
    public final ArrayMap<yl, List<Class<?>>>cache=new ArrayMap<>();
@Nullable public List<Class<?>>get(@NonNull Class<?>one,@NonNull Class<?>two){
    // Taking the pooled key out atomically keeps two concurrent callers from calling a on the same
    // instance. A caller that finds the slot empty allocates a new yl instead.
    yl key=cachedKey.getAndSet(null);
    if(key==null){
        key=new yl(one,two);
    }else{
        key.a(one,two);
    }
    List<Class<?>>classes;
    synchronized(cache){
        classes=cache.get(key);
    }
    // 归还键对象以便下次复用
    cachedKey.set(key);
    return classes;
    }
public void put(@NonNull Class<?>one,@NonNull Class<?>two,@NonNull List<Class<?>>classes){
    synchronized(cache){
        // Stores a fresh yl rather than the pooled one, because get calls a on the pooled key each
        // time and would alter a stored entry's key.
        cache.put(new yl(one, two), classes);
    }
    }
    }
