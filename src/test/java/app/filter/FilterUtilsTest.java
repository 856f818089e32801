/*
 * Runs FilterUtils.applyFilter on a synthetic 64×64 picture under Robolectric with native
 * graphics. ShadowGPUImage replaces GPUImage's read-back with a copy of the input and records the
 * filter it was given. Two tests check real pixels from the Canny edge path and the
 * FILTER_MOPI_GAOJI path. The third test walks the filter names and reads
 * ShadowGPUImage.lastFilter to see which filter object and parameter values reached GPUImage, or
 * that none did. setUp reports OpenGL ES 2 support to the ActivityManager and clears the static
 * lastFilter before each test.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.effect.*;
import app.gpufilter.*;
import app.multipass.MultiPassFilter;
import app.params.*;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import static org.robolectric.Shadows.shadowOf;

// The same sandbox as the editors' tests: the beauty library's natives load into one class loader.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGPUImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class FilterUtilsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ConfigurationInfo gl = new ConfigurationInfo();
        // 0x20000 is the ConfigurationInfo encoding of OpenGL ES 2.0, with the major version in
        // the upper 16 bits.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // lastFilter is static, so without this reset a filter recorded in an earlier test would
        // leak into the next one.
        ShadowGPUImage.lastFilter = null;
    }

    /** A white square on a dark, slightly noisy ground. */
    private static Bitmap picture() {
        // The square covers x and y from 16 to 47, a 32×32 block in the middle of the 4096 pixels.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                boolean in = x >= 16 && x < 48 && y >= 16 && y < 48;
                // n is ((7x + 13y) mod 9) × 4, giving 0 to 32 in steps of 4; at (30,30) the sum
                // 600 mod 9 is 6 so n is 24 and the pixel is rgb(216,206,196), while at (4,4) 80
                // mod 9 is 8 so n is 32 and the pixel is rgb(52,72,92).
                int n = (x * 7 + y * 13) % 9 * 4;
                bitmap.setPixel(x, y, in ? Color.rgb(240 - n, 230 - n, 220 - n) : Color.rgb(20 + n, 40 + n, 60 + n));
            }
        }
        return bitmap;
    }

    private static int changedPixels(Bitmap a, Bitmap b) {
        // Counts pixels that differ between the two bitmaps, walking a's size, so b must be at
        // least as large as a.
        int changed = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) changed++;
            }
        }
        return changed;
    }

    @Test
    public void cannyEdgesMarkTheSquareOnly() {
        Bitmap source = picture();
        EdgeDetectionParams p = new EdgeDetectionParams();
        // Setting mode to edge_canny selects the Canny detector, which yields a black-and-white
        // edge map.
        p.mode = "edge_canny";
        Bitmap edges = FilterUtils.applyFilter(context, source, "FILTER_EDGE_DETECTION", p);
        assertEquals(64, edges.getWidth());
        // OR-ing the pixels on either side of the square's left edge at row 30, with alpha forced,
        // gives white when either one is white, so the test does not fix on which side the
        // detector marks.
        assertEquals(Color.WHITE, edges.getPixel(16, 30) | edges.getPixel(15, 30) | 0xff000000);
        // The square's centre and the far corner carry only the small noise, which must not be
        // marked as edges.
        assertEquals(Color.BLACK, edges.getPixel(30, 30));
        assertEquals(Color.BLACK, edges.getPixel(4, 4));
    }

    @Test
    public void bilateralSmoothsTheNoiseAndKeepsTheEdge() {
        Bitmap source = picture();
        MopiGaojiParams p = new MopiGaojiParams();
        Bitmap smooth = FilterUtils.applyFilter(context, source, "FILTER_MOPI_GAOJI", p);
        // A new bitmap must come back, and more than 500 of the 4096 pixels must change, so
        // smoothing has touched the noise.
        assertNotSame(source, smooth);
        assertTrue(changedPixels(source, smooth) > 500);
        // Red at (30,30) is 216 in the source and at (4,4) is 52, so these bounds check that the
        // square stays bright and the ground stays dark after smoothing.
        assertTrue(Color.red(smooth.getPixel(30, 30)) > 200);
        assertTrue(Color.red(smooth.getPixel(4, 4)) < 60);
    }

    private GPUImageFilter gpuFilterFor(String name, FilterParams params) {
        // Cleared first so that a name which never reaches GPUImage returns null rather than the
        // previous call's filter.
        ShadowGPUImage.lastFilter = null;
        Bitmap result = FilterUtils.applyFilter(context, picture(), name, params);
        // The filter name is the failure message, so an assertion failure shows which entry
        // produced no bitmap.
        assertNotNull(name, result);
        return ShadowGPUImage.lastFilter;
    }

    private static List<GPUImageFilter> members(GPUImageFilter group) {
        // Only valid when the recorded filter is a FilterGroup; the cast fails for any other
        // filter class.
        return ((FilterGroup) group).filters;
    }

    @Test
    public void everyEditorFilterReachesItsFilterAndParameters() {
        Bitmap source = picture();
        // FILTER_NO hands back the very same bitmap and never reaches the GPU read-back.
        assertSame(source, FilterUtils.applyFilter(context, source, "FILTER_NO", null));
        assertNull(ShadowGPUImage.lastFilter);
        // The two MOPI names still return a bitmap, through gpuFilterFor's null check, but never
        // reach GPUImage.
        assertNull(gpuFilterFor("FILTER_MOPI", null));
        assertNull(gpuFilterFor("FILTER_MOPI_GAOJI", null));

        CartoonParams cartoon = new CartoonParams();
        cartoon.toneValue = 1.5f;
        cartoon.threshold = 0.4f;
        cartoon.quantLevel = 6f;
        cartoon.edgeSize = 2f;
        // The cartoon group holds a ToneFilter in mode 3 carrying toneValue, then a
        // CartoonEdgeFilter carrying threshold, quantLevel and edgeSize, the last one in its value
        // field.
        List<GPUImageFilter> c = members(gpuFilterFor("filter_cartoon", cartoon));
        assertEquals(1.5f, ((ToneFilter) c.get(0)).value, 0);
        assertEquals(3, ((ToneFilter) c.get(0)).mode);
        CartoonEdgeFilter edge = (CartoonEdgeFilter) c.get(1);
        assertEquals(0.4f, edge.threshold, 0);
        assertEquals(6f, edge.quantLevel, 0);
        assertEquals(2f, edge.value, 0);

        GlassSphereParams glass = new GlassSphereParams();
        glass.radius = 0.4f;
        glass.centerX = 0.3f;
        GlassSphereFilter sphere = (GlassSphereFilter) gpuFilterFor("FILTER_Glass_Sphere", glass);
        assertEquals(0.4f, sphere.radius, 0);
        assertEquals(0.3f, sphere.center.x, 0);
        // refractiveIndex is not set on the params here, yet the filter must carry 0.71.
        assertEquals(0.71f, sphere.refractiveIndex, 0);

        SketchParams sketch = new SketchParams();
        sketch.edgeStrength = 1.5f;
        List<GPUImageFilter> s = members(gpuFilterFor("FILTER_SKETCH", sketch));
        // The sketch group nests a group whose second member is a ParamFilter holding
        // edgeStrength, followed by a ColorInvertFilter.
        assertEquals(1.5f, ((ParamFilter) members(s.get(0)).get(1)).value, 0);
        assertTrue(s.get(1) instanceof ColorInvertFilter);

        GangbiParams gangbi = new GangbiParams();
        gangbi.intensity = 0.7f;
        gangbi.strength = 2f;
        GangbiFilter pen = (GangbiFilter) gpuFilterFor("FILTER_GANGBI", gangbi);
        assertEquals(0.7f, pen.intensity, 0);
        assertEquals(2f, pen.value, 0);

        LabiParams labi = new LabiParams();
        labi.strength = 3f;
        assertEquals(3f, ((LabiFilter) gpuFilterFor("filter_labi", labi)).strength, 0);

        EdgeDetectionParams sobel = new EdgeDetectionParams();
        sobel.invert = true;
        // With mode left at its default, edge detection builds a group of SobelFilter followed by
        // ColorInvertFilter, the inversion coming from invert being true.
        List<GPUImageFilter> e = members(gpuFilterFor("FILTER_EDGE_DETECTION", sobel));
        assertTrue(e.get(0) instanceof SobelFilter);
        assertTrue(e.get(1) instanceof ColorInvertFilter);

        MoshuihuaParams ink = new MoshuihuaParams();
        ink.strength = 0.6f;
        ToneFilter inkFilter = (ToneFilter) gpuFilterFor("FILTER_MOSHUIHUA", ink);
        // The same ToneFilter class as the cartoon path, told apart by mode 2 here against mode 3
        // there.
        assertEquals(2, inkFilter.mode);
        assertEquals(0.6f, inkFilter.value, 0);

        assertTrue(gpuFilterFor("FILTER_HEIBAI", null) instanceof HeibaiFilter);
        FudiaoHuibaiParams grey = new FudiaoHuibaiParams();
        grey.intensity = 4f;
        assertEquals(4f, ((FudiaoHuibaiFilter) gpuFilterFor("FILTER_FUDIAO_HUIBAI", grey)).value, 0);
        FudiaoParams emboss = new FudiaoParams();
        emboss.amount = 3f;
        assertEquals(3f, ((FudiaoFilter) gpuFilterFor("FILTER_FUDIAO", emboss)).amount, 0);
        YouhuaParams oil = new YouhuaParams();
        oil.level = 5;
        assertEquals(5, ((MultiPassFilter) gpuFilterFor("FILTER_YOUHUA", oil)).level);

        WanggeParams grid = new WanggeParams();
        grid.strength = 0.05f;
        grid.angle = 0.004f;
        StripeFilter gridFilter = (StripeFilter) gpuFilterFor("FILTER_WANGGE", grid);
        // WANGGE and WANGKONG share StripeFilter, told apart by mode 0 and 1; grid values land in
        // strength and angle, dot values in amount.
        assertEquals(0, gridFilter.mode);
        assertEquals(0.05f, gridFilter.strength, 0);
        assertEquals(0.004f, gridFilter.angle, 0);
        WangkongParams dots = new WangkongParams();
        dots.amount = 0.02f;
        StripeFilter dotFilter = (StripeFilter) gpuFilterFor("FILTER_WANGKONG", dots);
        assertEquals(1, dotFilter.mode);
        assertEquals(0.02f, dotFilter.amount, 0);

        MosaicParams mosaic = new MosaicParams();
        mosaic.size = 12f;
        MosaicFilter mosaicFilter = (MosaicFilter) gpuFilterFor("FILTER_MOSAIC", mosaic);
        assertEquals(0, mosaicFilter.mode);
        assertEquals(12f, mosaicFilter.value, 0);

        JingxiangmohuParams zoom = new JingxiangmohuParams();
        zoom.strength = 2f;
        zoom.centerY = 0.2f;
        FocusFilter zoomFilter = (FocusFilter) gpuFilterFor("FILTER_JINGXIANGMOHU", zoom);
        // JINGXIANGMOHU and HUAIJIU share FocusFilter, with mode 1 and 0 respectively.
        assertEquals(1, zoomFilter.mode);
        assertEquals(2f, zoomFilter.strength, 0);
        assertEquals(0.2f, zoomFilter.center.y, 0);

        GaussianBlurParams blur = new GaussianBlurParams();
        blur.radius = 4;
        assertEquals(4, ((GaussianBlurFilter) gpuFilterFor("FILTER_GAOSIMOHU", blur)).radius);

        AotuParams bulge = new AotuParams();
        bulge.scale = -0.5f;
        bulge.radius = 0.3f;
        AotuFilter bulgeFilter = (AotuFilter) gpuFilterFor("FILTER_AOTU", bulge);
        assertEquals(-0.5f, bulgeFilter.scale, 0);
        assertEquals(0.3f, bulgeFilter.radius, 0);

        XuanwoParams swirl = new XuanwoParams();
        swirl.angle = 2f;
        swirl.centerX = 0.6f;
        XuanwoFilter swirlFilter = (XuanwoFilter) gpuFilterFor("FILTER_XUANWO", swirl);
        assertEquals(2f, swirlFilter.angle, 0);
        assertEquals(0.6f, swirlFilter.center.x, 0);

        HuaijiuParams old = new HuaijiuParams();
        old.strength = 0.5f;
        FocusFilter oldFilter = (FocusFilter) gpuFilterFor("FILTER_HUAIJIU", old);
        assertEquals(0, oldFilter.mode);
        assertEquals(0.5f, oldFilter.strength, 0);

        // Names that need no parameters, each mapped to the exact class it must produce; the mixed
        // case of the names ("filter_Walden", "FILTER_TONGHUA") must match the strings FilterUtils
        // accepts.
        Object[][] looks = {
                {"FILTER_TONGHUA", TonghuaFilter.class}, {"filter_sunrise", SunriseFilter.class},
                {"filter_sunset", SunsetFilter.class}, {"filter_sweet", SweetFilter.class},
                {"filter_fugu", FuguFilter.class}, {"filter_pingjing", PingjingFilter.class},
                {"filter_natie", NatieFilter.class}, {"filter_wenrou", WenrouFilter.class},
                {"filter_bingleng", BinglengFilter.class}, {"filter_zumulv", ZumulvFilter.class},
                {"filter_changqing", ChangqingFilter.class}, {"filter_wennuan", WennuanFilter.class},
                {"filter_yinghua", YinghuaFilter.class}, {"filter_langman", LangmanFilter.class},
                {"filter_baimao", BaimaoFilter.class}, {"filter_heimao", HeimaoFilter.class},
                {"filter_jiankang", JiankangFilter.class}, {"filter_Walden", WaldenFilter.class},
                {"filter_Valencia", ValenciaFilter.class}, {"filter_Toaster", ToasterFilter.class},
                {"filter_Sutro", SutroFilter.class}, {"filter_Sierra", SierraFilter.class},
                {"filter_Pixar", PixarFilter.class}, {"filter_Nashville", NashvilleFilter.class},
                {"filter_1977", Filter1977.class}, {"filter_Kevin", KevinFilter.class},
                {"filter_Inkwell", InkwellFilter.class}, {"filter_Hudson", HudsonFilter.class},
                {"filter_Hefe", HefeFilter.class}, {"filter_Freud", FreudFilter.class},
                {"filter_EarlyBird", EarlyBirdFilter.class}, {"filter_Brooklyn", BrooklynFilter.class},
                {"filter_Brannan", BrannanFilter.class}, {"filter_Amaro", AmaroFilter.class},
        };
        for (Object[] look : looks) {
            // The name is the assertion message, so a failing row identifies itself; every lookup
            // passes null params.
            assertEquals((String) look[0], look[1], gpuFilterFor((String) look[0], null).getClass());
        }
    }
}
