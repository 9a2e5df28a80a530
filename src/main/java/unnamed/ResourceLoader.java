/*
 * Turns an Android resource id into an android.resource uri and delegates loading to a uri-based
 * loader for the wanted data type. buildLoadData returns null when the id cannot be resolved, so
 * an unknown id yields no load rather than an exception. Three nested factories ask the registry
 * for the uri loader of InputStream, AssetFileDescriptor or ParcelFileDescriptor, while UriFactory
 * pairs it with UnitModelLoader instead, since the wanted data there is the uri itself.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.InputStream;

public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {
   public final Resources resources;
   public final ModelLoader<Uri, Data> uriLoader;

   public ResourceLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
      this.resources = resources;
      this.uriLoader = uriLoader;
   }

   @Override
   public ModelLoader.LoadData<Data> buildLoadData(@NonNull Integer model, int width, int height, @NonNull LoadOptions options) {
      Uri uri = this.getResourceUri(model);
      return uri == null ? null : this.uriLoader.buildLoadData(uri, width, height, options);
   }

   // Resolves a resource id to an android.resource:// uri, or null if the id is unknown.
   @Nullable
   public final Uri getResourceUri(Integer model) {
      try {
         return Uri.parse("android.resource://" + this.resources.getResourcePackageName(model) + "/"
               + this.resources.getResourceTypeName(model) + "/" + this.resources.getResourceEntryName(model));
      } catch (Resources.NotFoundException e) {
         // 5 is Log.WARN, so the warning is printed only when that level is enabled for this tag.
         if (Log.isLoggable("ResourceLoader", 5)) {
            Log.w("ResourceLoader", "Received invalid resource id: " + model, e);
         }
         return null;
      }
   }

   @Override
   public boolean handles(@NonNull Integer model) {
      return true;
   }

   public static class InputStreamFactory implements ModelLoaderFactory<Integer, InputStream> {
      public final Resources resources;

      public InputStreamFactory(Resources resources) {
         this.resources = resources;
      }

      @Override
      @NonNull
      public ModelLoader<Integer, InputStream> build(ModelLoaderFactories multiFactory) {
         // The registry lookup happens once, when the loader is built, not on each load.
         return new ResourceLoader<>(this.resources, multiFactory.build(Uri.class, InputStream.class));
      }

   }

   public static class UriFactory implements ModelLoaderFactory<Integer, Uri> {
      public final Resources resources;

      public UriFactory(Resources resources) {
         this.resources = resources;
      }

      @Override
      @NonNull
      public ModelLoader<Integer, Uri> build(ModelLoaderFactories multiFactory) {
         // No registry lookup: the output type is Uri, so the uri built from the id is the data.
         return new ResourceLoader<>(this.resources, UnitModelLoader.getInstance());
      }

   }

   public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
      public final Resources resources;

      public AssetFileDescriptorFactory(Resources resources) {
         this.resources = resources;
      }

      @Override
      public ModelLoader<Integer, AssetFileDescriptor> build(ModelLoaderFactories multiFactory) {
         return new ResourceLoader<>(this.resources, multiFactory.build(Uri.class, AssetFileDescriptor.class));
      }

   }

   public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
      public final Resources resources;

      public ParcelFileDescriptorFactory(Resources resources) {
         this.resources = resources;
      }

      @Override
      @NonNull
      public ModelLoader<Integer, ParcelFileDescriptor> build(ModelLoaderFactories multiFactory) {
         return new ResourceLoader<>(this.resources, multiFactory.build(Uri.class, ParcelFileDescriptor.class));
      }

   }
}
