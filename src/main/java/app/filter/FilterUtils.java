/*
 * Static helpers for an image-filter app. Filter names map to configured GPU filter objects in
 * createFilter, and applyFilter runs them on bitmaps through applyGpuFilter and GPUImage. Some
 * paths first smooth the image with BeautyUtils, and some run OpenCV steps before or after the GPU
 * pass. The rest are device and I/O helpers: picking a RomAdapter from Build.BRAND, reading system
 * properties by reflection, building a device id, reporting ad events, loading text and GL
 * textures, collecting @Bind fields, and small list and range helpers in the style of the Kotlin
 * standard library. The only shared state written here is the global TypeRegistry.handlers map,
 * which collectAnnotatedFields can add to.
 */
package app.filter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.widget.TintContextWrapper;

import app.crypto.CryptoUtil;
import app.crypto.StringUtils;
import app.stats.StatManager;

import com.cy.library_opengl.BeautyUtils;
import com.cy.router.utils.PrefsManager;

import app.romcommon.BrandRomAdapter;
import app.romcommon.ByteConverter;
import app.romvendor.VivoRomAdapter;
import app.romvendor.NubiaRomAdapter;
import app.romvendor.SamsungRomAdapter;
import app.romvendor.EmuiRomAdapter;
import app.romvendor.LenovoRomAdapter;
import app.romvendor.OppoRomAdapter;
import app.rom.RomAdapter;

import app.effect.AmaroFilter;
import app.effect.FreudFilter;
import app.effect.KevinFilter;
import app.effect.PixarFilter;
import app.effect.SutroFilter;
import app.effect.NatieFilter;
import app.effect.SweetFilter;
import app.effect.HudsonFilter;
import app.effect.ToasterFilter;
import app.effect.SierraFilter;
import app.effect.WaldenFilter;
import app.effect.TonghuaFilter;
import app.effect.EarlyBirdFilter;
import app.effect.BaimaoFilter;
import app.effect.WennuanFilter;
import app.effect.ValenciaFilter;
import app.effect.Filter1977;
import app.effect.HefeFilter;
import app.effect.FuguFilter;
import app.effect.LabiFilter;
import app.effect.HeimaoFilter;
import app.effect.SunsetFilter;
import app.effect.WenrouFilter;
import app.effect.BrannanFilter;
import app.effect.ZumulvFilter;
import app.effect.PingjingFilter;
import app.effect.SunriseFilter;
import app.effect.NashvilleFilter;
import app.effect.BrooklynFilter;
import app.effect.YinghuaFilter;
import app.effect.GlassSphereFilter;
import app.effect.BinglengFilter;
import app.effect.InkwellFilter;
import app.effect.ChangqingFilter;
import app.effect.LangmanFilter;
import app.effect.JiankangFilter;

import app.multipass.MultiPassFilter;

import app.gpufilter.GpuFilter;
import app.gpufilter.FilterGroup;
import app.gpufilter.HeibaiFilter;
import app.gpufilter.FudiaoHuibaiFilter;
import app.gpufilter.SobelFilter;
import app.gpufilter.GangbiFilter;
import app.gpufilter.ColorInvertFilter;
import app.gpufilter.FudiaoFilter;
import app.gpufilter.ToneFilter;
import app.gpufilter.ParamFilter;
import app.gpufilter.StripeFilter;
import app.gpufilter.FocusFilter;
import app.gpufilter.XuanwoFilter;
import app.gpufilter.AotuFilter;
import app.gpufilter.MosaicFilter;
import app.gpufilter.GaussianBlurFilter;
import app.gpufilter.GaussianBlurPass;
import app.gpufilter.SteppedPassFilter;
import app.gpufilter.CartoonEdgeFilter;

import app.params.AotuParams;
import app.params.CartoonParams;
import app.params.ColorParams;
import app.params.EdgeDetectionParams;
import app.params.FilterParams;
import app.params.FudiaoHuibaiParams;
import app.params.FudiaoParams;
import app.params.GangbiParams;
import app.params.GaussianBlurParams;
import app.params.GlassSphereParams;
import app.params.HuaijiuParams;
import app.params.JingxiangmohuParams;
import app.params.LabiParams;
import app.params.MopiGaojiParams;
import app.params.MopiParams;
import app.params.MoshuihuaParams;
import app.params.MosaicParams;
import app.params.SketchParams;
import app.params.WanggeParams;
import app.params.WangkongParams;
import app.params.XuanwoParams;
import app.params.YouhuaParams;

import app.mopi.MopiGaojiUtils;

import app.log.Logger;
import app.annotation.Bind;
import app.binding.TypeHandler;
import app.binding.TypeRegistry;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Holds only static members, so no instance is needed.
 */
public class FilterUtils {

    public static boolean debugEnabled;

    public static boolean logEnabled;


    /**
     * Compares Build.BRAND case-insensitively against fixed groups of brand strings, and the first
     * group that matches decides the adapter. A brand outside every group falls through to a probe
     * of two system properties, and only after that to the last brand group. The Context argument
     * is not read.
     */
    public static RomAdapter createRomAdapter(Context context) {
        String manufacturer = Build.BRAND;
        // A null or empty brand returns null before any property is read.
        if (TextUtils.isEmpty(manufacturer)) {
            return null;
        }

        // This group matches a non-Latin brand string as well as Latin ones.
        if (manufacturer.equalsIgnoreCase("huawei") || manufacturer.equalsIgnoreCase("honor") || manufacturer.equalsIgnoreCase("华为")) {
            return new EmuiRomAdapter();
        } else if (manufacturer.equalsIgnoreCase("xiaomi") || manufacturer.equalsIgnoreCase("redmi")
                || manufacturer.equalsIgnoreCase("meitu") || manufacturer.equalsIgnoreCase("小米")
                || manufacturer.equalsIgnoreCase("blackshark")) {
            // BrandRomAdapter serves two brand groups and is told apart by its int argument: 2
            // here, 1 for the group checked at the end.
            return new BrandRomAdapter(2);
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            return new VivoRomAdapter(0);
        } else if (manufacturer.equalsIgnoreCase("oppo") || manufacturer.equalsIgnoreCase("oneplus") || manufacturer.equalsIgnoreCase("realme")) {
            return new OppoRomAdapter();
        } else if (manufacturer.equalsIgnoreCase("lenovo") || manufacturer.equalsIgnoreCase("zuk")) {
            return new LenovoRomAdapter();
        } else if (manufacturer.equalsIgnoreCase("nubia")) {
            return new NubiaRomAdapter(0);
        } else if (manufacturer.equalsIgnoreCase("samsung")) {
            return new SamsungRomAdapter();
        } else {
            // getSystemProperty returns "" when reflection fails, so a failed lookup counts as
            // absent in the isEmpty checks below.
            String emuiVersionProp = getSystemProperty("ro.build.version.emui");
            String platformVersionProp = getSystemProperty("hw_sc.build.platform.version");
            boolean isEmui = false;
            if (!TextUtils.isEmpty(emuiVersionProp)
                    || !TextUtils.isEmpty(platformVersionProp)) {
                isEmui = true;
            }
            // The property probe runs before the last brand check, so a device in that last group
            // that also sets either property gets EmuiRomAdapter.
            if (isEmui) {
                return new EmuiRomAdapter();
            } else if (manufacturer.equalsIgnoreCase("meizu") || manufacturer.equalsIgnoreCase("mblu")) {
                return new BrandRomAdapter(1);
            }
            return null;
        }
    }




    /**
     * Calls the hidden android.os.SystemProperties.get(String) by reflection. Any Throwable, such
     * as a missing class or a refused access, is swallowed, and the empty string it started with
     * is returned.
     */
    public static String getSystemProperty(String propName) {
        String value = "";
        try {
            value = (String) Class.forName("android.os.SystemProperties")
                    .getDeclaredMethod("get", String.class)
                    .invoke(null, propName);
        } catch (Throwable th) {
        }
        return value;
    }


    /**
     * Tries a platform id first: two system properties in turn, then a reflective static call on a
     * platform class. If all of these yield nothing, it builds 16 bytes from four ints and
     * Base64-encodes them. The value is not stored here, so each call that reaches the fallback
     * returns a new id. The Context is not read.
     */
    public static String getDeviceUuid(Context context) {
        String uuid = null;

        if (StringUtils.isNullOrEmpty(uuid)) {
            uuid = "";
            // The second property is read only when the first comes back empty.
            String cloudUUID = CryptoUtil.getSystemProperty("ro.aliyun.clouduuid", "");
            if (TextUtils.isEmpty(cloudUUID)) {
                cloudUUID = CryptoUtil.getSystemProperty("ro.sys.aliyun.clouduuid", "");
            }

            // The reflective call runs only when neither property has a value. Its failures are
            // swallowed, which leaves uuid at "", or at whatever invoke returned.
            if (TextUtils.isEmpty(cloudUUID)) {
                try {
                    Class<?> class1 = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID");

                    Method method = class1.getMethod("getCloudUUID");
                    uuid = (String) method.invoke(null);
                } catch (Exception e) {
                }
            } else {
                uuid = cloudUUID;
            }
        }

        if (StringUtils.isNullOrEmpty(uuid)) {
            // Epoch seconds cast to int, and the cast of nanoTime keeps only its low 32 bits. Two
            // separate Random draws fill the remaining slots.
            int time = (int) (System.currentTimeMillis() / 1000);
            int uptime = (int) System.nanoTime();
            int random = new Random().nextInt();
            int system = new Random().nextInt();

            // arraycopy takes exactly 4 bytes from each converted int, so ByteConverter.intToBytes
            // must return at least 4. The layout is time at offset 0, uptime at 4, then the two
            // random ints at 8 and 12.
            byte[] timeBytes = ByteConverter.intToBytes(time);
            byte[] uptimeBytes = ByteConverter.intToBytes(uptime);
            byte[] randomBytes = ByteConverter.intToBytes(random);
            byte[] systemBytes = ByteConverter.intToBytes(system);

            byte[] output = new byte[16];
            System.arraycopy(timeBytes, 0, output, 0, 4);
            System.arraycopy(uptimeBytes, 0, output, 4, 4);
            System.arraycopy(randomBytes, 0, output, 8, 4);
            System.arraycopy(systemBytes, 0, output, 12, 4);
            // Flag 2 is Base64.NO_WRAP, so no newline is appended. Sixteen bytes encode to a
            // 24-character string that ends in "==".
            uuid = Base64.encodeToString(output, 2);
        }
        return uuid;
    }





    /**
     * Builds a LinkedHashMap, so the keys reach StatManager in the order inserted. It holds device
     * fields, the stored uuid, a formatted current time, the manifest channel, a fixed ad source
     * and the two caller-supplied types, and is sent under the event name "ad_statistics".
     */
    public static void reportAdEvent(Context context, String ad_type, String event_type) {
        StatManager statManager = StatManager.InstanceHolder.instance;
        Map<String, String> statistics = new LinkedHashMap<>();
        statistics.put("brand", Build.BRAND);
        statistics.put("product", Build.PRODUCT);
        statistics.put("version_system", Build.VERSION.RELEASE);
        // Index 0 of SUPPORTED_ABIS is the device's preferred ABI.
        statistics.put("cpu_abi", Build.SUPPORTED_ABIS[0]);
        // The return value is discarded, and only the static PrefsManager.prefs field is read
        // next. Keep this call before that read.
        PrefsManager.getInstance(context);
        statistics.put("uuid", PrefsManager.prefs.getString("uuid", ""));
        // The time goes through a round trip: epoch seconds as a string, parsed back and formatted
        // by formatTimestamp.
        statistics.put("time", formatTimestamp(currentTimeSeconds()));
        statistics.put("channel", getChannel(context));
        statistics.put("ad_source", "tencent");
        statistics.put("ad_type", ad_type);
        statistics.put("event_type", event_type);
        statManager.report(context, "ad_statistics", statistics);
    }




    /**
     * Reads the CHANNEL entry from the application's manifest meta-data. It returns "" when the
     * package info or its metaData bundle is missing, or when the package name is not found. The
     * value goes through toString, so a numeric meta-data value comes back as its decimal text.
     */
    public static String getChannel(Context context) {
        String channel = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                channel = info.metaData.get("CHANNEL").toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * Integer division drops the milliseconds. For example, 1234567 ms gives "1234".
     */
    public static String currentTimeSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * Expects epoch seconds as decimal text and multiplies by 1000 to get milliseconds.
     * Non-numeric input throws NumberFormatException. The output uses the device's default time
     * zone, while the locale only affects symbols. A new SimpleDateFormat is built per call
     * because that class is not thread-safe to share.
     */
    public static String formatTimestamp(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(new Date(Long.parseLong(timestamp) * 1000));
    }

    /**
     * A one-shot 50 ms pulse. The null check covers a context that returns no vibrator service,
     * and the app needs the VIBRATE permission.
     */
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator)
                context.getSystemService(Context.VIBRATOR_SERVICE);
        // Get instance of Vibrator from current Context

        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }

    /**
     * Reads a file as UTF-8 and joins its lines with no separator, so "a\nb" comes back as "ab".
     * It returns null only when the file does not exist. After an IOException it returns whatever
     * was read before the failure, and the reader is closed in finally.
     */
    public static String readFileText(String path, String fileName) {
        StringBuilder result = new StringBuilder();
        BufferedReader br = null;
        try{
            File file = new File(path, fileName);
            if (!file.exists()) {
                return null;
            }
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file),"UTF-8"));
            String s;
            while((s = br.readLine())!=null){
                result.append(s);
            }
        } catch (IOException e) {
            // If the reader was never opened, the result is still empty at this point. Otherwise
            // control falls through to the same return below with the partial text.
            if(br==null){
                return result.toString();
            }
        }finally {
            if(br!=null){
                try{
                    br.close();
                }catch (Throwable e){
                }
            }
        }
        return result.toString();
    }

    /**
     * Rejects Integer.MIN_VALUE in either dimension and caps width at 512 and height at 384. There
     * is no lower bound. For example, 512x384 passes, 513x10 fails and 0x0 passes.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }
    //从assets加载图片到新建的纹理中，返回纹理id
    public static int loadTexture(final Context context, final String path) {
        // Must run on a thread with a current GL context; otherwise glGenTextures gives 0 and the
        // check at the end throws. The new texture is left bound to GL_TEXTURE_2D, and the caller
        // owns it and must delete it with glDeleteTextures.
        final int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        if (textures[0] != 0) {
            Bitmap bitmap = null;
            try {
                AssetManager assetManager = context.getResources().getAssets();
                //获取纹理的字节输入流
                InputStream input = assetManager.open(path);
                //通过字节输入流获取到真正的Bitmap对象
                bitmap = BitmapFactory.decodeStream(input);
                input.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
            //绑定纹理对象
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);

            //设置放大时方式为：线性插值
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            //设置缩小时方式为：线性插值
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            //设置x轴拉伸方式为：截取
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            //设置y轴拉伸方式为：截取
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

            //加载Bitmap到纹理中
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

            // texImage2D has already copied the pixels into GL memory, so the Bitmap is no longer
            // needed.
            bitmap.recycle();

        }

        // A zero texture name means generation failed, so it throws instead of handing 0 back to
        // the caller.
        if (textures[0] == 0) {
            throw new RuntimeException("Error loading texture.");
        }

        return textures[0];
    }

    //读取RAW目录下的文本信息，转换为字符串
    public static String readRawResource(final Context context, final int resourceId) {
        // Uses the reader's default charset. A bad resource id throws Resources.NotFoundException
        // here, before the try block.
        final InputStream inputStream = context.getResources().openRawResource(resourceId);
        final InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

        String nextLine;
        final StringBuilder body = new StringBuilder();

        try {
            // Each line gets '\n' appended, so non-empty output always ends with a newline, unlike
            // readFileText.
            while ((nextLine = bufferedReader.readLine()) != null) {
                body.append(nextLine);
                body.append('\n');
            }
        } catch (IOException e) {
            // On a read error it returns null, not the partial text. The finally block still
            // closes the reader, and with it the raw stream.
            return null;
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
        }

        return body.toString();
    }

    /**
     * Unwraps ContextWrapper layers recursively until it reaches an Activity. It returns null for
     * a null context or for a base that is neither an Activity nor a wrapper, as happens when
     * starting from an Application context.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // TintContextWrapper is itself a ContextWrapper, so this branch unwraps the same way the
        // general branch below does.
        if (context instanceof TintContextWrapper) {
            return getActivity(((TintContextWrapper) context).getBaseContext());
        }
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }


    public static boolean isExternalStorageReady() {
        String state = Environment.getExternalStorageState();
        // A read-only mount also counts as ready, so code that writes must check for MEDIA_MOUNTED
        // itself.
        return (state != null && state.length() > 0) && (state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) && Environment.getExternalStorageDirectory() != null;
    }


    /**
     * Returns the last value reached by stepping from start toward end, the same formula Kotlin
     * uses for progressions. For start 0, end 10, step 3: floorMod(10,3)=1 and floorMod(0,3)=0, so
     * 10-1=9, which matches 0,3,6,9. For start 10, end 0, step -3: floorMod(10,3)=1 and
     * floorMod(0,3)=0, so 0+1=1, which matches 10,7,4,1. An empty direction returns end.
     */
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            return (start >= end) ? end : end - floorMod(floorMod(end, step) - floorMod(start, step), step);
        } else if (step < 0) {
            return (start <= end) ? end : end + floorMod(floorMod(start, -step) - floorMod(end, -step), -step);
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }

    }

    /**
     * For a positive y the result lies in [0,y), and both callers above pass only a positive
     * modulus. For example, -7 % 3 is -1, and adding 3 gives 2.
     */
    public static final int floorMod( int x, int y ) {
        final int mod = x % y;
        if (mod < 0) {
            // If signs of arguments are different, we must add the modulus to bring the result to range [0,y) (positive )
            return mod + y;
        }
        return mod;
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds. Minutes and seconds are
     * always two digits. Hours appear only when non-zero, and days only when non-zero, suffixed
     * with the day character. For example, 90061 gives "1天01:01:01" and 125 gives "02:05".
     */
    public static String formatDuration(Long duration) {
        Integer MINUTE = 60, HOUR = 60 * MINUTE, DAY = 24 * HOUR, SECOND=1;
        Long day = duration / DAY, hour = (duration - day * DAY) / HOUR, minute = (duration - day * DAY - hour
                * HOUR) / MINUTE, second = (duration - day * DAY - hour * HOUR - minute * MINUTE) / SECOND;
        StringBuffer sbDuration = new StringBuffer();
        if (day > 0) {
            sbDuration.append(day + "天");
        }
        if (hour > 0) {
            sbDuration.append((hour > 9 ? hour : ("0" + hour)) + ":");
        }
        if (minute > 0) {
            sbDuration.append((minute > 9 ? minute : ("0" + minute)) + ":");
        } else {
            sbDuration.append("00:");
        }
        if (second > 0) {
            sbDuration.append((second > 9 ?second:("0"+ second)));
        } else {
            sbDuration.append("00");
        }
        return sbDuration.toString();
    }

    // Derives a block-sized IV from the given key string
    public static byte[] createRandomIv(Cipher cipher, String strKey) {
        SecureRandom random = new SecureRandom();

        // The returned array has exactly getBlockSize() bytes. key is twice that size so that its
        // upper half can be copied over iv at the end.
        int blockSize = cipher.getBlockSize();
        byte[] key = new byte[blockSize * 2];
        byte[] iv = new byte[blockSize];
        random.nextBytes(iv);//产生blockSize
        // An empty key is replaced by the text of a random double, so strKey.length() is never
        // zero in the modulo below.
        if (TextUtils.isEmpty(strKey)) {
            strKey = String.valueOf(random.nextDouble());
        }
        for (int i = 1; i < key.length; ++i) {
            key[i] = (byte) (strKey.codePointAt(i % strKey.length()) & 0x007F);
            if (i >= (blockSize)) {
                key[i] = (byte) (key[i] & key[0]);
            }
        }
        System.arraycopy(key, blockSize, iv, 0, blockSize);
        return iv;
    }



    public static void collectAnnotatedFields(Class<?> clz, HashMap<String, FieldInfo> fieldInfos) {
        if (Object.class.equals(clz)) {
            return;
        }
        try {
            Field fields[] = clz.getDeclaredFields();
            for (Field field : fields) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers)) {
                    continue;
                }
                if (Modifier.isTransient(modifiers)) {
                    continue;
                }
                Bind bind = field.getAnnotation(Bind.class);
                if (bind != null) {
                    //get field type
                    Class<?> fieldtype = field.getType();
                    ConcurrentHashMap<String, TypeHandler> typeHandlers = TypeRegistry.handlers;
                    //prepare type handler
                    boolean hasHandler = false;
                    // A handler counts as found if the shared registry already holds one for the
                    // field type's name.
                    if (typeHandlers.containsKey(fieldtype.getName())) {
                        hasHandler = true;
                    } else if (TypeHandler.class.isAssignableFrom(fieldtype)) {
                        try {
                            TypeHandler handler = (TypeHandler) fieldtype.newInstance();
                            typeHandlers.put(fieldtype.getName(), handler);
                            hasHandler = true;
                        } catch (Throwable e) {
                            Logger.error(e.getMessage(), e);
                        }
                    }
                    if (hasHandler) {
                        FieldInfo fieldinfo = new FieldInfo(clz, field, bind);
                        // The first entry under a name is kept, which is what lets subclass fields
                        // shadow inherited ones.
                        if (!fieldInfos.containsKey(fieldinfo.name)) {
                            fieldInfos.put(fieldinfo.name, fieldinfo);
                        }
                    }
                }
            }

            // Recurses only after this class's fields are done, which keeps the subclass-first
            // order.
            collectAnnotatedFields(clz.getSuperclass(), fieldInfos);
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e);
        }
    }

    /**
     * Skips self-suppression because Throwable.addSuppressed throws IllegalArgumentException when
     * given its own receiver.
     */
    public static final void addSuppressedException( Throwable target, Throwable exception ) {
        if (target != exception ) {
            target.addSuppressed(exception);
        }

    }



    /**
     * Returns an immutable one-element list, and a null element is allowed.
     */
    public static final <T> List<T> singletonList2( T element ){
        return Collections.singletonList(element);
    }



    // Empty or single-element list
    public static final <T> List<T> normalizeList( List<? extends T> list ) {
        // Size 0 gives the shared immutable empty list, and size 1 gives an immutable singleton of
        // that element. Any larger list is returned as the same instance through an unchecked
        // cast, so later changes to it stay visible.
        int size = list.size();
        switch (size) {
            case 0:
                return Collections.emptyList();
            case 1:
                return singletonList2( list.get(0));
        }
        return (List<T>) list;
    }


    /**
     * Copies the non-null arguments, in order, into a new mutable ArrayList. For example, (a,
     * null, b) gives [a, b].
     */
    public static final <T> List<T> listOfNotNull( T... elements ) {

        ArrayList<T> destination = new ArrayList<T>();

        int src_cnt = elements.length;
        T element;
        for (int i = 0; i < src_cnt;i++){
            element=elements[i];
            if (element != null) destination.add(element);
        }
        return destination;
    }



    /**
     * Builds the half-open range [from, to) as the closed range from..to-1. For example,
     * until(0,3) is 0..2 and until(5,5) is the empty 5..4. When to is MIN_VALUE, to-1 would
     * overflow, so EMPTY is returned instead.
     */
    public static final IntRange until( int from, int to ) {
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(from, to - 1);
    }
    /**
     * Keeps the range's first and last values and its direction, but replaces the step size.
     * fromClosedRange then recomputes the last reachable element. For example, 0..10 with step 3
     * yields 0,3,6,9, and 10 downTo 0 with step 3 keeps a step of -3.
     */
    public static final IntProgression withStep( IntProgression progression, int step ) {
        if (!(step > 0)) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        return IntProgression.Companion.fromClosedRange(progression.getFirst(), progression.getLast(), progression.getStep() <= 0 ? -step : step);

    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Maps a case-sensitive name to a configured GpuFilter, and an unknown name returns null. A
     * null params object is replaced by that case's default params class. A params object of
     * another class fails the cast with ClassCastException.
     */
    public static GpuFilter createFilter(Context context, String filterName, FilterParams params) {
        switch (filterName) {
            case "FILTER_SKETCH": {
                // Relies on the SobelFilter group's child at index 1 being a ParamFilter that
                // takes the edge strength. The inversion added after it flips the edge map's
                // colours.
                SketchParams p = (SketchParams) (params == null ? new SketchParams() : params);
                FilterGroup group = new FilterGroup(null);
                FilterGroup filter1 = new SobelFilter();
                ((ParamFilter) filter1.filters.get(1)).setValue(p.edgeStrength);
                group.addFilter(filter1);
                group.addFilter(new ColorInvertFilter());
                return group;
            }


            case "FILTER_HEIBAI":
                return new HeibaiFilter();

            case "FILTER_WANGGE": {
                WanggeParams p = (WanggeParams) (params == null ? new WanggeParams() : params);
                // Same class as FILTER_WANGKONG, but constructed with 0 instead of 1, and only
                // this variant gets a strength and an angle.
                StripeFilter filter = new StripeFilter(0);
                filter.setStrength(p.strength);
                // This assignment pattern, repeated in the cases below, stores the value in the
                // filter's Java field and then pushes the same value to its shader uniform,
                // keeping the two in step.
                float angle = filter.angle = p.angle;
                filter.setFloat(filter.angleLocation, angle);
                return filter;
            }

            case "FILTER_WANGKONG": {
                WangkongParams p = (WangkongParams) (params == null ? new WangkongParams() : params);
                StripeFilter filter = new StripeFilter(1);
                float amount = filter.amount = p.amount;
                filter.setFloat(filter.amountLocation, amount);
                return filter;
            }

            case "FILTER_JINGXIANGMOHU": {
                JingxiangmohuParams p = (JingxiangmohuParams) (params == null ? new JingxiangmohuParams() : params);
                // FocusFilter variant 1 takes a centre point, while variant 0 under FILTER_HUAIJIU
                // sets only the strength.
                FocusFilter filter = new FocusFilter(1);
                float strength = filter.strength = p.strength;
                filter.setFloat(filter.strengthLocation, strength);
                PointF center = new PointF(p.centerX, p.centerY);
                filter.center = center;
                filter.setPoint(filter.centerLocation, center);
                return filter;
            }

            case "FILTER_HUAIJIU": {
                HuaijiuParams p = (HuaijiuParams) (params == null ? new HuaijiuParams() : params);
                FocusFilter filter = new FocusFilter(0);
                float strength = filter.strength = p.strength;
                filter.setFloat(filter.strengthLocation, strength);
                return filter;
            }

            case "FILTER_MOSAIC": {
                MosaicParams p = (MosaicParams) (params == null ? new MosaicParams() : params);
                MosaicFilter filter = new MosaicFilter(0);
                float size = filter.value = p.size;
                filter.setFloat(filter.valueLocation, size);
                return filter;
            }

            case "FILTER_XUANWO": {
                XuanwoParams p = (XuanwoParams) (params == null ? new XuanwoParams() : params);
                XuanwoFilter filter = new XuanwoFilter();
                float angle = filter.angle = p.angle;
                filter.setFloat(filter.angleLocation, angle);
                float radius = filter.radius = p.radius;
                filter.setFloat(filter.radiusLocation, radius);
                PointF center = filter.center = new PointF(p.centerX, p.centerY);
                filter.setPoint(filter.centerLocation, center);
                return filter;
            }

            case "FILTER_AOTU": {
                AotuParams p = (AotuParams) (params == null ? new AotuParams() : params);
                AotuFilter filter = new AotuFilter();
                float scale = filter.scale = p.scale;
                filter.setFloat(filter.scaleLocation, scale);
                float radius = filter.radius = p.radius;
                filter.setFloat(filter.radiusLocation, radius);
                PointF center = filter.center = new PointF(p.centerX, p.centerY);
                filter.setPoint(filter.centerLocation, center);
                return filter;
            }

            case "FILTER_GANGBI": {
                GangbiParams p = (GangbiParams) (params == null ? new GangbiParams() : params);
                GangbiFilter filter = new GangbiFilter();
                float intensity = filter.intensity = p.intensity;
                filter.setFloat(filter.intensityLocation, intensity);
                filter.setValue(p.strength);
                return filter;
            }
            case "FILTER_Glass_Sphere": {
                GlassSphereParams p = (GlassSphereParams) (params == null ? new GlassSphereParams() : params);
                GlassSphereFilter filter = new GlassSphereFilter();
                PointF center = filter.center = new PointF(p.centerX, p.centerY);
                filter.setPoint(filter.centerLocation, center);
                filter.setRadius(p.radius);
                float refraction = filter.refractiveIndex = p.refractiveIndex;
                filter.setFloat(filter.refractiveIndexLocation, refraction);
                return filter;
            }

            case "FILTER_GAOSIMOHU": {
                GaussianBlurParams p = (GaussianBlurParams) (params == null ? new GaussianBlurParams() : params);
                GaussianBlurFilter filter = new GaussianBlurFilter();
                filter.radius = p.radius;
                // The radius is set first, and the GaussianBlurPass is queued with runOnDraw so
                // that it runs on the GL thread before the next draw.
                filter.runOnDraw(new GaussianBlurPass(filter));
                return filter;
            }

            case "FILTER_FUDIAO": {
                FudiaoParams p = (FudiaoParams) (params == null ? new FudiaoParams() : params);
                FudiaoFilter filter = new FudiaoFilter();
                filter.setAmount(p.amount);
                return filter;
            }

            case "FILTER_FUDIAO_HUIBAI": {
                FudiaoHuibaiParams p = (FudiaoHuibaiParams) (params == null ? new FudiaoHuibaiParams() : params);
                ParamFilter filter = new FudiaoHuibaiFilter();
                filter.setValue(p.intensity);
                return filter;
            }

            case "FILTER_MOSHUIHUA": {
                MoshuihuaParams p = (MoshuihuaParams) (params == null ? new MoshuihuaParams() : params);
                ToneFilter filter = new ToneFilter(2);
                float strength = filter.value = p.strength;
                filter.setFloat(filter.valueLocation, strength);
                return filter;
            }

            case "FILTER_YOUHUA": {
                YouhuaParams p = (YouhuaParams) (params == null ? new YouhuaParams() : params);
                MultiPassFilter filter = new MultiPassFilter();
                int level = filter.level = p.level;
                int inputHandle = filter.inputHandle;
                // The input handle is read when the filter is built and handed to the queued
                // SteppedPassFilter together with the level.
                filter.runOnDraw(new SteppedPassFilter(filter, inputHandle, level));
                return filter;
            }
            // Names in this part are mostly lowercase or mixed case, and the switch matches them
            // exactly, so callers must use the same spelling.
            case "filter_wennuan":
                return new WennuanFilter(context);
            case "filter_baimao":
                return new BaimaoFilter(context);
            case "filter_bingleng":
                return new BinglengFilter(context);
            case "filter_heimao":
                return new HeimaoFilter(context);
            case "filter_fugu":
                return new FuguFilter(context);
            case "FILTER_TONGHUA":
                return new TonghuaFilter(context);
            case "filter_natie":
                return new NatieFilter(context);
            case "filter_zumulv":
                return new ZumulvFilter(context);
            case "filter_wenrou":
                return new WenrouFilter(context);
            case "filter_changqing":
                return new ChangqingFilter(context);
            case "filter_labi": {
                LabiParams p = (LabiParams) (params == null ? new LabiParams() : params);
                LabiFilter filter = new LabiFilter(context);
                float intensity = filter.intensity = p.intensity;
                filter.setFloat(filter.intensityLocation, intensity);
                // strength is only stored on the field, and no uniform is pushed for it here.
                filter.strength = p.strength;
                return filter;
            }
            case "filter_Brannan":
                return new BrannanFilter(context);
            case "filter_Amaro":
                return new AmaroFilter(context);
            case "filter_Nashville":
                return new NashvilleFilter(context);
            case "filter_Brooklyn":
                return new BrooklynFilter(context);
            case "filter_EarlyBird":
                return new EarlyBirdFilter(context);
            case "filter_Hudson":
                return new HudsonFilter(context);
            // The group runs in insertion order: a MultiPassFilter with blur radius 5, then the
            // ToneFilter, then the edge filter. applyFilter handles filter_cartoon itself and
            // never reaches this case.
            case "filter_cartoon": {
                CartoonParams p2 = (CartoonParams) (params == null ? new CartoonParams() : params);
                CartoonEdgeFilter filter2 = new CartoonEdgeFilter();
                filter2.setEdgeSize(p2.edgeSize);
                filter2.setThreshold(p2.threshold);
                filter2.setQuantLevel(p2.quantLevel);
                ToneFilter filter1 = new ToneFilter(3);
                filter1.setValue(p2.toneValue);
                FilterGroup group = new FilterGroup(null);
                MultiPassFilter filter = new MultiPassFilter(context);
                filter.setBlurRadius(5);
                group.addFilter(filter);
                group.addFilter(filter1);
                group.addFilter(filter2);
                return group;
            }
            case "filter_Inkwell":
                return new InkwellFilter(context);
            case "filter_Hefe":
                return new HefeFilter(context);
            case "filter_Walden":
                return new WaldenFilter(context);
            case "filter_Valencia":
                return new ValenciaFilter(context);
            case "filter_1977":
                return new Filter1977(context);
            case "filter_Kevin":
                return new KevinFilter(context);
            case "filter_Toaster":
                return new ToasterFilter(context);
            case "filter_sweet":
                return new SweetFilter(context);
            case "filter_Sutro":
                return new SutroFilter(context);
            case "filter_Pixar":
                return new PixarFilter(context);
            case "filter_Freud":
                return new FreudFilter(context);
            case "filter_yinghua":
                return new YinghuaFilter(context);
            case "filter_sunrise":
                return new SunriseFilter(context);
            case "filter_Sierra":
                return new SierraFilter(context);
            case "filter_sunset":
                return new SunsetFilter(context);
            case "filter_jiankang":
                return new JiankangFilter(context);
            case "filter_pingjing":
                return new PingjingFilter(context);
            case "filter_langman":
                return new LangmanFilter(context);
            // The same Sobel group as FILTER_SKETCH, except that inversion is added only when
            // invert is set.
            case "FILTER_EDGE_DETECTION": {
                EdgeDetectionParams p2 = (EdgeDetectionParams) (params == null ? new EdgeDetectionParams() : params);
                FilterGroup group = new FilterGroup(null);
                FilterGroup filter1 = new SobelFilter();
                ((ParamFilter) filter1.filters.get(1)).setValue(p2.edgeStrength);
                group.addFilter(filter1);
                if (p2.invert) group.addFilter(new ColorInvertFilter());
                return group;
            }
            default: {
                break;
            }
        }

        // An unknown name ends here. applyFilter then treats the null filter as no filter and
        // returns the source bitmap.
        return null;
    }

    /**
     * Null parts become empty strings. For example, formatTag(null, "x") gives "[][x]".
     */
    public static String formatTag( String tag, String message ) {
        return String.format("[%s][%s]", tag != null ? tag : "", message != null ? message : "");
    }



    /**
     * Prints the trace into an in-memory writer instead of standard error. Any Throwable raised
     * while doing so, including the NullPointerException from a null argument, is swallowed.
     */
    public static void logStackTrace(Throwable throwable) {
        try {
            StringWriter writer = new StringWriter();
            throwable.printStackTrace(new PrintWriter(writer));
            writer.toString();
        } catch (Throwable ignored) {

        }
    }


    /**
     * Main entry for filtering a bitmap. Some names return directly from a beauty helper or an
     * OpenCV pipeline. Others first produce a smoothed intermediate bitmap, then pick a GpuFilter,
     * which the tail of the method applies. sourceBitmap is not recycled here, and the result can
     * be sourceBitmap itself (FILTER_NO, unknown names, unknown edge modes), so callers must check
     * identity before recycling either one.
     */
    public static Bitmap applyFilter(Context context,Bitmap sourceBitmap,String filter, FilterParams params) {
        // A null name throws here, before the switch.
        Objects.requireNonNull(filter);
        Bitmap bitmap = null;
        GpuFilter gpuFilter = null;
        switch (filter) {
            case "FILTER_NO":
                bitmap = sourceBitmap;
                break;
            case "FILTER_MOPI":
                return BeautyUtils.SingletonHolder.instance.beautify(sourceBitmap, ((MopiParams) (params == null ? new MopiParams() : params)).level);
            case "FILTER_MOPI_GAOJI":
                return MopiGaojiUtils.apply(sourceBitmap, (MopiGaojiParams) (params == null ? new MopiGaojiParams() : params));
            case "FILTER_COLOR":
                params = params == null ? new ColorParams() : params;
                final ColorParams colorParams=(ColorParams)params;

                // Builds a chain in this order: ToneFilter(3) for tone, ToneFilter(0) for
                // brightness, ToneFilter(1) for contrast, MosaicFilter(1) for saturation through
                // its colour uniform, and an optional inversion last.
                gpuFilter = new FilterGroup(null);
                ToneFilter toneFilter=new ToneFilter(3);
                toneFilter.setValue(colorParams.tone);
                ((FilterGroup)gpuFilter).addFilter(toneFilter);

                toneFilter=new ToneFilter(0);
                float brightness = toneFilter.value = colorParams.brightness;
                toneFilter.setFloat(toneFilter.valueLocation, brightness);
                ((FilterGroup)gpuFilter).addFilter(toneFilter);

                toneFilter=new ToneFilter(1);
                float contrast = toneFilter.value = colorParams.contrast;
                toneFilter.setFloat(toneFilter.valueLocation, contrast);
                ((FilterGroup)gpuFilter).addFilter(toneFilter);

                MosaicFilter mosaicFilter=new MosaicFilter(1);
                float saturation = mosaicFilter.value = colorParams.saturation;
                mosaicFilter.setFloat(mosaicFilter.colorValueLocation, saturation);
                ((FilterGroup)gpuFilter).addFilter(mosaicFilter);
                if (colorParams.invert) ((FilterGroup)gpuFilter).addFilter(new ColorInvertFilter());
                break;
            case "FILTER_EDGE_DETECTION":
                EdgeDetectionParams p = (EdgeDetectionParams) (params == null ? new EdgeDetectionParams() : params);
                // A mode other than the two handled leaves both bitmap and gpuFilter null, so the
                // tail returns sourceBitmap unchanged.
                switch (p.mode) {
                    case "edge_canny":{
                        // Smooths at level 10 and loads the result into an OpenCV Mat. It then
                        // box-blurs with a blurSize square kernel and runs Canny with the two
                        // thresholds and aperture 3. This gives a single-channel edge map, with
                        // white edges on black unless invert is set.
                        Bitmap bm=BeautyUtils.SingletonHolder.instance.beautify(sourceBitmap, 10);
                        Mat mat = new Mat();
                        Mat mat2=new Mat();
                        Utils.bitmapToMat(bm,mat);
                        // matToBitmap needs the destination to be the same size as the Mat, hence
                        // the source's width and height.
                        bitmap = Bitmap.createBitmap(bm.getWidth(),bm.getHeight(), Bitmap.Config.RGB_565);
                        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2BGR);

                        Imgproc.blur(mat,mat,new Size(p.blurSize,p.blurSize));
                        Imgproc.Canny(mat,mat2,p.threshold1,p.threshold2,3);
                        Utils.matToBitmap(mat2,bitmap);
                        bm.recycle();
                        if (p.invert) {
                            Bitmap tmp = bitmap;
                            bitmap = applyGpuFilter(context,tmp, new ColorInvertFilter());
                            tmp.recycle();
                        }
                        return bitmap;
                    }


                    case "EDGE_sobel": {
                        // The smoothed bitmap becomes the GPU input, and the tail recycles it
                        // after filtering.
                        bitmap = BeautyUtils.SingletonHolder.instance.beautify(sourceBitmap, 10);
                        gpuFilter = createFilter(context,filter, p);
                        break;
                    }

                    default: {
                        break;
                    }
                }
                break;

            case "FILTER_GANGBI": {
                params = params == null ? new GangbiParams() : params;
                // The smoothing level comes from the params, and createFilter is then called with
                // the same name so that both stages share one params object.
                bitmap = BeautyUtils.SingletonHolder.instance.beautify(sourceBitmap, ((GangbiParams)params).level);
                gpuFilter = createFilter(context,filter, params);
                break;
            }

            case "FILTER_SKETCH": {
                params = params == null ? new SketchParams() : params;
                bitmap = BeautyUtils.SingletonHolder.instance.beautify(sourceBitmap, ((SketchParams)params).level);
                gpuFilter = createFilter(context,filter, params);
                break;
            }

            case "FILTER_FUDIAO": {
                params = params == null ? new FudiaoParams() : params;
                bitmap = BeautyUtils.SingletonHolder.instance.beautify(sourceBitmap, 10);
                gpuFilter = createFilter(context,filter, params);
                break;
            }

            case "FILTER_FUDIAO_HUIBAI": {
                params = params == null ? new FudiaoHuibaiParams() : params;
                bitmap = BeautyUtils.SingletonHolder.instance.beautify(sourceBitmap, 10);
                gpuFilter = createFilter(context,filter, params);
                break;
            }
            // bitmap stays null, so the tail filters sourceBitmap directly and does not recycle
            // it.
            case "FILTER_COLOR_REVERSE":
                gpuFilter = new ColorInvertFilter();
                break;
            case "filter_labi": {
                params = params == null ? new LabiParams() : params;
                bitmap = BeautyUtils.SingletonHolder.instance.beautify(sourceBitmap, ((LabiParams)params).level);
                gpuFilter = createFilter(context, filter, params);
                    break;

            }
            case "filter_cartoon": {
                params = params == null ? new CartoonParams() : params;


                // Runs tone and then edge quantisation on the GPU over a level-10 smoothed copy,
                // then an OpenCV bilateral filter using the params' diameter and sigmas. The
                // output is a new ARGB_8888 bitmap, and both intermediates are recycled.
                FilterGroup group= new FilterGroup(null);
                CartoonParams cartoonParams=(CartoonParams)params;
                CartoonEdgeFilter filter2 = new CartoonEdgeFilter();
                filter2.setEdgeSize(cartoonParams.edgeSize);
                filter2.setThreshold(cartoonParams.threshold);
                filter2.setQuantLevel(cartoonParams.quantLevel);
                ToneFilter filter1 = new ToneFilter(3);
                filter1.setValue(cartoonParams.toneValue);

                group.addFilter(filter1);
                group.addFilter(filter2);

                Bitmap bitmap1=BeautyUtils.SingletonHolder.instance.beautify(sourceBitmap, 10);
                Bitmap bitmap2=applyGpuFilter(context, bitmap1, group);
                bitmap1.recycle();



                Mat mat = new Mat();
                Mat mat2 = new Mat();
                Utils.bitmapToMat(bitmap2, mat);
                bitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                // bilateralFilter accepts only 1- or 3-channel 8-bit input, so the 4-channel RGBA
                // Mat is first reduced to 3 channels and converted back to RGB order afterwards.
                Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2BGR);
                Imgproc.bilateralFilter(mat, mat2, cartoonParams.diameter, cartoonParams.sigmaColor, cartoonParams.sigmaSpace, Core.BORDER_DEFAULT);
                Imgproc.cvtColor(mat2, mat2, Imgproc.COLOR_BGR2RGB);
                Utils.matToBitmap(mat2, bitmap);
                bitmap2.recycle();
                return bitmap;
            }
            default:
                gpuFilter = createFilter(context, filter, params);
                break;
        }
        // With no filter chosen, sourceBitmap is returned.
        if (gpuFilter == null) {
            bitmap = sourceBitmap;

        } else {
            // A non-null bitmap here is an intermediate this method created, so it is recycled
            // once the GPU pass has produced a new bitmap.
            if (bitmap != null) {
                Bitmap tmp=bitmap;
                bitmap = applyGpuFilter(context,tmp, gpuFilter);
                tmp.recycle();
            } else {
                bitmap = applyGpuFilter(context,sourceBitmap, gpuFilter);
            }
        }
        return bitmap;
    }

    public static  Bitmap applyGpuFilter(Context context, Bitmap bitmap, final GpuFilter filter) {

        // Each call creates its own GPUImage for an offscreen render of the bitmap.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);

        // setFilter queues the filter swap on the renderer, so it happens on the GL thread before
        // the next draw, not on the calling thread.
        gpuImage.setFilter(filter);
        Bitmap result = null;
        // If rendering throws, the exception is dropped and null goes back to the caller.
        try {
            result = gpuImage.getBitmapWithFilterApplied();
        } catch (Exception e) {
            e.getMessage();
        }

        // The filter is released after one render, so a filter instance passed here cannot be used
        // for another call.
        filter.release();
        return result;
    }

}
