/*
 * Runs one deferred job picked by kind, casting the untyped input to the type that branch expects,
 * so a mismatched input fails with ClassCastException. The decode branch first reads only the
 * image bounds from a peeked copy of the stream and then reads EXIF orientation from a second
 * peek. It then picks the bitmap config, sample size and density scaling from the request options,
 * decodes the real stream, and redraws the bitmap when it must be flipped or rotated. Any
 * throwable, checked ones included, leaves invoke unchanged through sneakyThrow.
 */
package app.ui;

import A1.n_2;
import E0.g0_2;
import kotlin.jvm.internal.Intrinsics;
import c.I_2;
import coil3.Extras;
import coil3.Image;
import coil3.decode.BitmapFactoryDecoder;
import coil3.decode.DecodeResult;
import coil3.decode.ExceptionCatchingSource;
import coil3.decode.ExifData;
import coil3.decode.ExifInterfaceInputStream;
import coil3.decode.ExifUtils;
import coil3.decode.ImageSource;
import coil3.decode.ResourceMetadata;
import coil3.memory.MemoryCache;
import coil3.memory.RealMemoryCache;
import coil3.memory.RealStrongMemoryCache;
import coil3.memory.StrongMemoryCache;
import coil3.request.ImageRequests;
import coil3.request.Options;
import coil3.size.Dimension;
import coil3.size.Precision;
import coil3.size.Size;
import okio.PeekSource;
import okio.RealBufferedSource;
import okio.Source;
import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

import app.player.ui.AlbumScreen;
import app.ui2.ListState;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;
import java.util.LinkedHashMap;

public final class ResourceTask implements Function0<Object> {
  /**
   * Values other than 0 to 3 all reach the album-list code after the switch.
   */
  public final int kind;
  /**
   * Cast per branch to a nullable Function0, a MemoryCache.Builder, a BitmapFactoryDecoder, a
   * PendingIntent or an AlbumScreen.
   */
  public final Object input;

  public ResourceTask(int kind, Object input) {
    this.kind = kind;
    this.input = input;
  }

  @Override
  public final Object invoke() {
    try {
      Object obj = this.input;
      // 0: optional callback, 1: memory cache, 2: bitmap decode, 3: intent sender, else: album list
      switch (kind) {
        // Returns Unit whether or not the callback was null, so the result is never null.
        case 0:
          Function0 supplier0 = (Function0) obj;
          if (supplier0 != null) {
            supplier0.invoke();
          }
          return Unit.INSTANCE;
        case 1:
          {
            double DEFAULT_MAX_MEMORY_PERCENT;
            Context context = ((MemoryCache.Builder) obj).context;
            // Any failure here, including checkNotNull on a missing ActivityManager, drops to the
            // catch and uses 0.2.
            try {
              Object system =
                  ContextCompat.getSystemService(context, ActivityManager.class);
              Intrinsics.checkNotNull(system);
              boolean is_low_memory = ((ActivityManager) system).isLowRamDevice();
              DEFAULT_MAX_MEMORY_PERCENT = is_low_memory ? 0.15 : 0.2;
            } catch (Exception e) {
              DEFAULT_MAX_MEMORY_PERCENT = 0.2;
            }
            // Guards the fraction to the closed range 0.0 to 1.0; both constants chosen above
            // pass.
            if (!(0.0 <= DEFAULT_MAX_MEMORY_PERCENT
                && DEFAULT_MAX_MEMORY_PERCENT <= 1.0)) {
              throw new IllegalArgumentException(
                  "percent must be in the range [0.0, 1.0].".toString());
            }
            // This one g0_2 instance, with its h_3 and i fields filled here, goes to both the
            // strong cache and the RealMemoryCache, so both hold the same object.
            g0_2 cacheState = new g0_2();
            g0_2 self = cacheState;
            self.h_3 = new Object();
            self.i = new LinkedHashMap();

            int memoryClass;
            try {
              Object service =
                  ContextCompat.getSystemService(context, ActivityManager.class);
              Intrinsics.checkNotNull(service);
              ActivityManager am = (ActivityManager) service;
              boolean isLargeHeap =
                  (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
              // Apps flagged for a large heap are sized from the large memory class; either value
              // is in megabytes, as the multiplication below assumes.
              memoryClass = isLargeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
            } catch (Exception e) {
              // Used when the service or the application info cannot be read.
              memoryClass = 256;
            }
            // Example: 0.2 * 256 * 1024 * 1024 = 53687091.2, truncated to 53687091 bytes; a
            // low-RAM device with class 128 gets 0.15 * 134217728 = 20132659 bytes.
            long maxMemory = (long) (DEFAULT_MAX_MEMORY_PERCENT * (memoryClass * 1024L * 1024L));
            // Only a positive budget gets a RealStrongMemoryCache; a budget of zero, which needs a
            // memory class of zero or less, uses b1.d_2 instead.
            StrongMemoryCache tracker = maxMemory > 0 ?
                new RealStrongMemoryCache(maxMemory, cacheState)
                : new b1.d_2(28, cacheState);
            return new RealMemoryCache(tracker, cacheState);
          }
        case 2:
          {
            // The same Options object serves both passes: first only for bounds, then reconfigured
            // for the real decode.
            BitmapFactory.Options option = new BitmapFactory.Options();
            BitmapFactoryDecoder decoder = (BitmapFactoryDecoder) obj;
            ImageSource owner = decoder.source;
            Source source = owner.source();
            // The catching source keeps a read failure in its exception field instead of handing
            // it to BitmapFactory, so each pass is followed by a check of that field.
            ExceptionCatchingSource trackingSource = new ExceptionCatchingSource(source);
            RealBufferedSource bufferedSource = I_2.d(trackingSource);
            option.inJustDecodeBounds = true;
            // Peeking reads ahead without consuming bufferedSource, so the full decode later still
            // starts at the first byte.
            RealBufferedSource peekedSource = I_2.d(new PeekSource(bufferedSource));
            InputStream stream = peekedSource.inputStream();
            BitmapFactory.decodeStream(stream, null, option);
            // A stream failure during the bounds pass is rethrown here instead of being mistaken
            // for a bad image.
            Exception exception = trackingSource.exception;
            if (exception != null) {
              throw exception;
            }
            // Switch off bounds-only mode so the final decode produces pixels.
            option.inJustDecodeBounds = false;
            Paint paint = ExifUtils.PAINT;
            String mimeType = option.outMimeType;

            ExifData orientation;
            // Ordinal 0 never reads EXIF. Ordinal 1 reads it only for MIME types in
            // ExifUtils.RESPECT_PERFORMANCE_MIME_TYPES and
            // falls through to case 2 for those. Ordinal 2 always reads it.
            switch (decoder.exifOrientationPolicy.ordinal()) {
              case 0:
                orientation = ExifData.NONE;
                break;
              case 1:
                if (mimeType == null || !ExifUtils.RESPECT_PERFORMANCE_MIME_TYPES.contains(mimeType)) {
                  orientation = ExifData.NONE;
                  break;
                }
                // supported MIME types go on to read the EXIF orientation
              case 2:
                boolean shouldReadExif = ExifInterface.DEBUG;
                // A second peek, again leaving bufferedSource unconsumed, feeds ExifInterface.
                RealBufferedSource orientationSource = I_2.d(new PeekSource(bufferedSource));
                InputStream orientationStream = orientationSource.inputStream();
                ExifInterfaceInputStream adapter = new ExifInterfaceInputStream(orientationStream);
                ExifInterface exif = new ExifInterface(adapter);

                int orientationCode;
                ExifInterface.ExifAttribute exifTag = exif.getExifAttribute("Orientation");
                // A missing tag, or one whose value does not parse, counts as code 1, which gives
                // no flip and no rotation below.
                if (exifTag != null) {
                  try {
                    orientationCode = exifTag.getIntValue(exif.mExifByteOrder);
                  } catch (NumberFormatException ignored) {
                    orientationCode = 1;
                  }
                } else {
                  orientationCode = 1;
                }
                // Codes 2, 4, 5 and 7 set the flip; for example code 5 is flipped and, below,
                // rotated 270 degrees.
                boolean isFlippedHorizontal = orientationCode == 2
                    || orientationCode == 7
                    || orientationCode == 4
                    || orientationCode == 5;

                // The tag is read again with the same defaults, so orientationCode gets the same
                // value as in the first read.
                exifTag = exif.getExifAttribute("Orientation");
                if (exifTag != null) {
                  try {
                    orientationCode = exifTag.getIntValue(exif.mExifByteOrder);
                  } catch (NumberFormatException ignored) {
                    orientationCode = 1;
                  }
                } else {
                  orientationCode = 1;
                }
                int rotationDegrees;
                // Example: code 6 maps to 90 degrees with no flip, while code 4 is a flip plus 180
                // degrees.
                switch (orientationCode) {
                  case 3:
                  case 4: rotationDegrees = 180; break;
                  case 5:
                  case 8: rotationDegrees = 270; break;
                  case 6:
                  case 7: rotationDegrees = 90; break;
                  default: rotationDegrees = 0;
                }
                orientation = new ExifData(rotationDegrees, isFlippedHorizontal);
                break;
              default:
                // Any ordinal other than 0, 1 or 2 aborts the decode.
                throw new kotlin.NoWhenBranchMatchedException();
            }

            // Rethrows a read failure hit while parsing EXIF.
            Exception failureError = trackingSource.exception;
            if (failureError != null) {
              throw failureError;
            }
            // Asks BitmapFactory for an immutable bitmap.
            option.inMutable = false;

            // A color space from the request extras applies only when present; otherwise
            // BitmapFactory's default stays.
            ColorSpace colorSpace = (ColorSpace) Extras.getExtra(decoder.options, ImageRequests.colorSpaceKey);
            if (colorSpace != null) {
              option.inPreferredColorSpace = colorSpace;
            }

            BitmapFactory.Options self = option;
            boolean premultiplied = (Boolean) Extras.getExtra(decoder.options, ImageRequests.premultipliedAlphaKey);
            self.inPremultiplied = premultiplied;

            android.graphics.Bitmap.Config bitmapConfig = (android.graphics.Bitmap.Config) Extras.getExtra(decoder.options, ImageRequests.bitmapConfigKey);
            int rotationDegrees = orientation.rotationDegrees;
            boolean isFlipped = orientation.isFlipped;
            // A flip or rotation redraws the bitmap through a Canvas into a bitmap of the same
            // config, so a missing or HARDWARE config is replaced with ARGB_8888 first.
            if ((isFlipped || rotationDegrees > 0) && (bitmapConfig == null || bitmapConfig == android.graphics.Bitmap.Config.HARDWARE)) {
              bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
            }
            // RGB_565 is used only when the request allows it, the config is currently ARGB_8888,
            // including one forced just above, and the bounds pass saw a JPEG.
            if ((Boolean) Extras.getExtra(decoder.options, ImageRequests.allowRgb565Key) && bitmapConfig == android.graphics.Bitmap.Config.ARGB_8888) {
              if (Intrinsics.areEqual(option.outMimeType, "image/jpeg")) {
                bitmapConfig = android.graphics.Bitmap.Config.RGB_565;
              }
            }

            android.graphics.Bitmap.Config outConfig = option.outConfig;
            // A source that decodes to RGBA_F16 keeps that precision unless HARDWARE was
            // requested.
            if (outConfig == android.graphics.Bitmap.Config.RGBA_F16 && bitmapConfig != android.graphics.Bitmap.Config.HARDWARE) {
              bitmapConfig = android.graphics.Bitmap.Config.RGBA_F16;
            }
            option.inPreferredConfig = bitmapConfig;

            ImageSource.Metadata imageSource = owner.metadata;
            Options options = decoder.options;
            int bitmapSize2 = 0;

            img_dime:
            if (imageSource instanceof ResourceMetadata && Intrinsics.areEqual(decoder.options.size, Size.ORIGINAL)) {
              option.inSampleSize = 1;
              option.inScaled = true;
              option.inDensity = ((ResourceMetadata) imageSource).density;
              option.inTargetDensity = options.context.getResources().getDisplayMetrics().densityDpi;
            } else if (option.outWidth <= 0 || option.outHeight <= 0) {
              option.inSampleSize = 1;
              option.inScaled = false;
            } else {
              // For 90 or 270 degrees, width and height are swapped so the target is compared with
              // the image as it will be shown; 3000x4000 rotated 90 counts as 4000 wide.
              int densityMultiplier = rotationDegrees == 90 || rotationDegrees == 270 ? option.outHeight : option.outWidth;
              int outHeight = rotationDegrees == 90 || rotationDegrees == 270 ? option.outWidth : option.outHeight;
              // With an ORIGINAL size the target equals the source, so both ratios are 1 and the
              // sample size becomes 1.
              int tempTargetWidth = Intrinsics.areEqual(decoder.options.size, Size.ORIGINAL) ? densityMultiplier : Dimension.toPx(decoder.options.size.width, decoder.options.scale);
              int tempTargetHeight = Intrinsics.areEqual(decoder.options.size, Size.ORIGINAL) ? outHeight : Dimension.toPx(decoder.options.size.height, decoder.options.scale);
              // highestOneBit rounds each ratio down to a power of two; source 4000x3000 with
              // target 1000x1000 gives highestOneBit(4) = 4 and highestOneBit(3) = 2.
              int widthSample = Integer.highestOneBit(densityMultiplier / tempTargetWidth);
              int heightSample = Integer.highestOneBit(outHeight / tempTargetHeight);

              if (decoder.options.scale.ordinal() != 0) {
                if (decoder.options.scale.ordinal() != 1) {
                  throw new kotlin.NoWhenBranchMatchedException();
                }
                // Scale ordinal 1 takes the larger sample, 4 in the example.
                bitmapSize2 = Math.max(widthSample, heightSample);
              } else {
                // Scale ordinal 0 takes the smaller sample, 2 in the example, so neither side
                // drops below its target.
                bitmapSize2 = Math.min(widthSample, heightSample);
              }
              // A target larger than the source makes a ratio 0, which is clamped to no
              // subsampling.
              if (bitmapSize2 < 1) {
                bitmapSize2 = 1;
              }
              option.inSampleSize = bitmapSize2;

              // Residual scale after sampling: with sample 2, widthScale = 1000 / 2000 = 0.5 and
              // heightScale = 1000 / 1500 = 0.667.
              double widthScale = tempTargetWidth / (densityMultiplier / (double) bitmapSize2);
              double heightScale = tempTargetHeight / (outHeight / (double) bitmapSize2);
              // Ordinal 0 keeps the larger factor, 0.667, so the image still covers the target;
              // ordinal 1 takes the smaller one below.
              double splitBitmap = Math.max(widthScale, heightScale);
              if (decoder.options.scale.ordinal() != 0) {
                if (decoder.options.scale.ordinal() != 1) {
                  throw new kotlin.NoWhenBranchMatchedException();
                }
                splitBitmap = Math.min(widthScale, heightScale);
              }
              // Inexact requests never upscale, so a factor above 1.0 is capped at 1.0.
              if (options.precision == Precision.INEXACT && splitBitmap > 1.0) {
                splitBitmap = 1.0;
              }

              BitmapFactory.Options self2 = option;
              // A factor of exactly 1.0 needs no density scaling and leaves the densities
              // untouched.
              boolean inScaled = self2.inScaled = !(splitBitmap == 1.0);
              if (!inScaled) {
                break img_dime;
              } else if (splitBitmap > 1.0) {
                // Upscaling sets the density ratio to the factor; 2.0 gives inDensity =
                // round(2147483647 / 2) = 1073741824 against a target of Integer.MAX_VALUE.
                double d6 = Integer.MAX_VALUE / splitBitmap;
                self2.inDensity = kotlin.math.MathKt.roundToInt(d6);
                self2.inTargetDensity = Integer.MAX_VALUE;
                break img_dime;
              } else {
                // Downscaling keeps inDensity at the maximum; 0.667 gives a target density of
                // about two thirds of Integer.MAX_VALUE.
                self2.inDensity = Integer.MAX_VALUE;
                double d7 = Integer.MAX_VALUE * splitBitmap;
                self2.inTargetDensity = kotlin.math.MathKt.roundToInt(d7);
              }
            }

            android.graphics.Bitmap bitmapSize;
            try {
              // This full decode reads bufferedSource itself, after both peeks.
              bitmapSize = BitmapFactory.decodeStream(bufferedSource.inputStream(), null, option);
            } catch (Throwable e) {
              // close the source, keeping a close failure as suppressed
              try {
                bufferedSource.close();
              } catch (Throwable e2) {
                ExceptionsKt.addSuppressed(e, e2);
              }
              throw e;
            }
            // On success the source is closed here as well, so it is closed on both paths.
            CloseableKt.closeFinally(bufferedSource, null);
            // Rethrows a stream failure hit during the full decode, which would otherwise show up
            // only as a truncated or null bitmap.
            Exception failureError2 = trackingSource.exception;
            if (failureError2 != null) {
              throw failureError2;
            }
            // A null bitmap without a recorded stream failure means the bytes were not a decodable
            // image.
            if (bitmapSize == null) {
              throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.".toString());
            }
            // Marks the bitmap with the display density, so a BitmapDrawable built from it is not
            // rescaled again.
            bitmapSize.setDensity(options.context.getResources().getDisplayMetrics().densityDpi);
            // Flip first, then rotate, both about the bitmap center.
            if (isFlipped || rotationDegrees > 0) {
              Matrix matrix = new Matrix();
              float centerX = bitmapSize.getWidth() / 2.0f;
              float centerY = bitmapSize.getHeight() / 2.0f;
              if (isFlipped) {
                matrix.postScale(-1.0f, 1.0f, centerX, centerY);
              }
              if (rotationDegrees > 0) {
                matrix.postRotate(rotationDegrees, centerX, centerY);
              }
              float bitmapWidth = bitmapSize.getWidth();
              float bitmapHeight = bitmapSize.getHeight();
              RectF rectF = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
              matrix.mapRect(rectF);
              // Rotation about the center can move the bounds off the origin; for 400x300 at 90
              // degrees the mapped rect starts at (50, -50), so the matrix is shifted by (-50,
              // 50).
              if (rectF.left != 0.0f || rectF.top != 0.0f) {
                matrix.postTranslate(-rectF.left, -rectF.top);
              }

              android.graphics.Bitmap rotatedBitmap;
              // Only 90 and 270 degrees swap the output size, so 400x300 becomes 300x400.
              if (rotationDegrees != 90 && rotationDegrees != 270) {
                int width = bitmapSize.getWidth();
                int height = bitmapSize.getHeight();
                android.graphics.Bitmap.Config config = bitmapSize.getConfig();
                // getConfig can return null, so ARGB_8888 is used for the new bitmap then.
                if (config == null) {
                  config = android.graphics.Bitmap.Config.ARGB_8888;
                }
                rotatedBitmap = android.graphics.Bitmap.createBitmap(width, height, config);
              } else {
                int height = bitmapSize.getHeight();
                int width = bitmapSize.getWidth();
                android.graphics.Bitmap.Config config = bitmapSize.getConfig();
                if (config == null) {
                  config = android.graphics.Bitmap.Config.ARGB_8888;
                }
                rotatedBitmap = android.graphics.Bitmap.createBitmap(height, width, config);
              }
              new Canvas(rotatedBitmap).drawBitmap(bitmapSize, matrix, ExifUtils.PAINT);
              // The source bitmap has been fully drawn into the new one, so its memory is freed
              // before it is replaced.
              bitmapSize.recycle();
              bitmapSize = rotatedBitmap;
            }

            Resources resources = decoder.options.context.getResources();
            Image newDrawableUnsafe = Image.asImage(new BitmapDrawable(resources, bitmapSize));
            // The result counts as sampled when subsampling or density scaling was used, so it may
            // be smaller than the source.
            boolean isSampled = option.inSampleSize > 1 || option.inScaled;
            return new DecodeResult(newDrawableUnsafe, isSampled);
          }
        case 3:
          // Pairs the PendingIntent's sender with a fresh n_2(4).
          return new kotlin.Pair(
                  ((PendingIntent)obj).getIntentSender(), new n_2(4));
      }
      // Reached for every kind above 3; an adapter that was never set throws the
      // uninitialized-property exception.
      ListState listState = ((AlbumScreen) obj).albumAdapter;
      if (listState == null) {
        Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
        throw null;
      }
      return listState.getAdapter().build();
    } catch (Throwable thrown) {
      // The throwable is rethrown as is; the throw keyword only satisfies the compiler, since
      // sneakyThrow never returns.
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows any throwable, checked ones included, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
