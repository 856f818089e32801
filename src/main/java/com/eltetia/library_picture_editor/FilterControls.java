/*
 * Connects each filter's settings page to a shared map of parameter objects keyed by filter name.
 * bindControls finds the page's seek bars and tags each one with a string. It then attaches the
 * caller's listener, creates the filter's parameter object if the map has none, and scales the
 * stored values into integer progress on the bars. applyProgress works the other way: it picks the
 * filter by name and the field by the bar's tag, writes the raw progress into a text view, and on
 * a user change alone converts the progress back into the stored object. Both methods share the
 * map and the tag strings, so a filter must be bound before its bars report user changes, and any
 * scale changed in one method needs the matching change in the other. The edge detection page also
 * has a mode radio group and an invert check box, whose listeners change the stored object and
 * report through the filter listener.
 */
package com.eltetia.library_picture_editor;

import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.cy.androidview.selectorview.CheckBoxSelector;
import com.cy.seekbarniubility.SeekBarSimple;

import java.util.concurrent.ConcurrentHashMap;

import pager.AudioPageViewHolder;
import app.params.JingxiangmohuParams;
import app.params.WanggeParams;
import app.params.CartoonParams;
import app.params.EdgeDetectionParams;
import app.params.FilterParams;
import app.params.AotuParams;
import app.params.FudiaoParams;
import app.params.FudiaoHuibaiParams;
import app.params.GangbiParams;
import app.params.GaussianBlurParams;
import app.params.GlassSphereParams;
import app.params.HuaijiuParams;
import app.params.LabiParams;
import app.params.MopiGaojiParams;
import app.params.MopiParams;
import app.params.MoshuihuaParams;
import app.params.MosaicParams;
import app.params.SketchParams;
import app.params.WangkongParams;
import app.params.XuanwoParams;
import app.params.YouhuaParams;

/**
 * Stateless holder of two static methods; all state they touch lives in the map and views passed
 * in by the caller.
 */
public class FilterControls {
    /**
     * Binds one filter page: tags its seek bars, optionally attaches seekListener, gets or creates
     * the filter's parameter object in filterParams, then pushes the stored values onto the bars.
     * The index is used only when the edge detection listeners report a change through
     * filterListener.
     */
    public static void bindControls(final int index, final AudioPageViewHolder viewHolder,
                                    final SeekBarSimple.OnSeekBarChangeListener seekListener, final String filterName,
                                    final ConcurrentHashMap<String, FilterParams> filterParams,
                                    final FilterChangeHandler filterListener) {
        // The switch on a String matches exact, case-sensitive text, so keys such as
        // "filter_cartoon", "filter_labi" and "FILTER_Glass_Sphere" must be passed exactly as
        // spelled; a null filterName throws NullPointerException here, and an unmatched name does
        // nothing.
        switch (filterName) {
            case "FILTER_MOPI_GAOJI"://高级磨皮
                // The tag strings set here are the keys applyProgress switches on to decide which
                // field a bar writes; a tag renamed here must be renamed there too.
                SeekBarSimple sb_gaoji_d = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_d);
                sb_gaoji_d.setTag("tag_d");

                SeekBarSimple sb_gaoji_sigmaColor = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_sigmaColor);
                sb_gaoji_sigmaColor.setTag("tag_sigmaColor");

                SeekBarSimple sb_gaoji_sigmaSpace = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_sigmaSpace);
                sb_gaoji_sigmaSpace.setTag("tag_sigmaSpace");

                // With a null listener the bars still get tags and progress but report nothing, so
                // applyProgress is never reached from them through this binding.
                if (seekListener != null) {
                    sb_gaoji_d.setOnSeekBarChangeListener(seekListener);
                    sb_gaoji_sigmaColor.setOnSeekBarChangeListener(seekListener);
                    sb_gaoji_sigmaSpace.setOnSeekBarChangeListener(seekListener);
                }

                // If the map holds an object of another type under this key, the cast throws
                // ClassCastException, the empty catch swallows it, the variable stays null and the
                // next block replaces the entry with a fresh default object; every case in this
                // switch follows the same get, cast and create pattern.
                MopiGaojiParams mopiGaojiParams = null;
                try {
                    mopiGaojiParams = (MopiGaojiParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                // Putting the new object into the shared map is what lets applyProgress find it
                // later by the same filterName; without this put, applyProgress would read null
                // for this key.
                if (mopiGaojiParams == null) {
                    mopiGaojiParams = new MopiGaojiParams();
                    filterParams.put(filterName, mopiGaojiParams);
                }
                // The diameter maps one to one onto progress, with no scaling.
                sb_gaoji_d.setProgress(mopiGaojiParams.diameter);
                // The sigma values are cast to int, so a stored 75.6 shows as progress 75.
                sb_gaoji_sigmaColor.setProgress((int) mopiGaojiParams.sigmaColor);
                sb_gaoji_sigmaSpace.setProgress((int) mopiGaojiParams.sigmaSpace);
                break;
            case "FILTER_MOSAIC"://马赛克
                // Single-bar page; the bar's tag "TAG_MOSAIC" is the only tag the mosaic branch of
                // applyProgress reacts to.
                SeekBarSimple sb = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_mosaic);
                sb.setTag("TAG_MOSAIC");
                if (seekListener != null) {
                    sb.setOnSeekBarChangeListener(seekListener);
                }

                MosaicParams macilguiParams = null;
                try {
                    macilguiParams = (MosaicParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (macilguiParams == null) {
                    macilguiParams = new MosaicParams();
                    filterParams.put(filterName, macilguiParams);
                }
                // Division by 1.0f leaves the value unchanged and the int cast truncates, so a
                // size of 12.7 shows as progress 12.
                sb.setProgress((int) (macilguiParams.size / 1.0f));
                break;
            case "filter_cartoon"://卡通效果
                // The saturation bar is looked up but treated as optional, so every later use of
                // it is null-checked.
                SeekBarSimple sb_saturation = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_saturation);
                if (sb_saturation != null) {
                    sb_saturation.setTag("TAG_SATURATION");
                }
                // Threshold, quantization levels and line size have no null checks here, so this
                // case expects the layout to contain all three.
                SeekBarSimple sb_threshold = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_threshold);
                sb_threshold.setTag("tag_threshold");
                SeekBarSimple sb_quantizationLevels = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_quantizationLevels);
                sb_quantizationLevels.setTag("tag_quantizationLevels");
                SeekBarSimple sb_lineSize = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_lineSize);
                sb_lineSize.setTag("tag_lineSize");

                //这3个seek在部分布局中可能不存在
                SeekBarSimple sb_d = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_d);
                if (sb_d != null) {
                    sb_d.setTag("tag_d");
                }
                SeekBarSimple sb_sigmaColor = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_sigmaColor);
                if (sb_sigmaColor != null) {
                    sb_sigmaColor.setTag("tag_sigmaColor");
                }
                SeekBarSimple sb_sigmaSpace = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_sigmaSpace);
                if (sb_sigmaSpace != null) {
                    sb_sigmaSpace.setTag("tag_sigmaSpace");
                }

                // The three optional bilateral bars get the listener only if the layout has them,
                // matching the null checks used when tagging them.
                if (seekListener != null) {
                    if (sb_saturation != null) {
                        sb_saturation.setOnSeekBarChangeListener(seekListener);
                    }
                    sb_threshold.setOnSeekBarChangeListener(seekListener);
                    sb_quantizationLevels.setOnSeekBarChangeListener(seekListener);
                    sb_lineSize.setOnSeekBarChangeListener(seekListener);

                    if (sb_d != null) {
                        sb_d.setOnSeekBarChangeListener(seekListener);
                    }
                    if (sb_sigmaColor != null) {
                        sb_sigmaColor.setOnSeekBarChangeListener(seekListener);
                    }
                    if (sb_sigmaSpace != null) {
                        sb_sigmaSpace.setOnSeekBarChangeListener(seekListener);
                    }
                }

                // The cartoon page's values live in a CartoonParams that applyProgress casts back
                // from the same key.
                CartoonParams cartoonParams = null;
                try {
                    cartoonParams = (CartoonParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (cartoonParams == null) {
                    cartoonParams = new CartoonParams();
                    filterParams.put(filterName, cartoonParams);
                }
                if (sb_saturation != null) {
                    // Tone is scaled by 50 for display: a toneValue of 1.2 gives progress 60, and
                    // applyProgress divides 60 by 50 to store 1.2 again.
                    sb_saturation.setProgress((int) (cartoonParams.toneValue * 50));
                }

                // Threshold uses a step of 0.01, so 0.5 shows as progress 50, which applyProgress
                // multiplies back by 0.01.
                sb_threshold.setProgress((int) (cartoonParams.threshold / 0.01f));

                // Quantization uses steps of 0.5: a quantLevel of 4 gives progress 8, and progress
                // 8 stores 4 again.
                sb_quantizationLevels.setProgress((int) (cartoonParams.quantLevel / 0.5f));

                // Line size uses steps of 0.1, so an edgeSize of 2 shows as about progress 20; the
                // int cast truncates any fraction.
                sb_lineSize.setProgress((int) (cartoonParams.edgeSize / 0.1f));

                // The optional bilateral values copy straight onto progress, like the advanced
                // smoothing page.
                if (sb_d != null) {
                    sb_d.setProgress(cartoonParams.diameter);
                }
                if (sb_sigmaColor != null) {
                    sb_sigmaColor.setProgress((int) (cartoonParams.sigmaColor));
                }
                if (sb_sigmaSpace != null) {
                    sb_sigmaSpace.setProgress((int) (cartoonParams.sigmaSpace));
                }
                break;
            case "FILTER_MOPI"://磨皮滤镜
                // Smoothing page with one bar tagged "TAG_MOPI", the same tag the crayon, pen and
                // sketch pages use for their own level bars.
                SeekBarSimple sb_mopi = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_mopi);
                sb_mopi.setTag("TAG_MOPI");
                if (seekListener != null) {
                    sb_mopi.setOnSeekBarChangeListener(seekListener);
                }

                MopiParams mopiParams = null;
                try {
                    mopiParams = (MopiParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (mopiParams == null) {
                    mopiParams = new MopiParams();
                    filterParams.put(filterName, mopiParams);
                }
                // Level is scaled by 10: a level of 0.5 gives progress 5, and applyProgress
                // divides by 10 to store 0.5 again.
                sb_mopi.setProgress((int) (mopiParams.level * 10f));
                break;
            case "FILTER_AOTU"://凹凸镜
                // The lens page reuses the shared radius, scale and center bar IDs; the same four
                // tags mean other fields on other filters in applyProgress.
                SeekBarSimple sb_aotu_r = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_radius);
                sb_aotu_r.setTag("TAG_RADIUS");

                SeekBarSimple sb_aotu_s = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_scale);
                sb_aotu_s.setTag("TAG_SCALE");

                SeekBarSimple sb_aotu_x = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_centerx);
                sb_aotu_x.setTag("TAG_CENTAER_X");

                SeekBarSimple sb_aotu_y = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_centery);
                sb_aotu_y.setTag("TAG_CENTAER_Y");

                if (seekListener != null) {
                    sb_aotu_r.setOnSeekBarChangeListener(seekListener);
                    sb_aotu_s.setOnSeekBarChangeListener(seekListener);
                    sb_aotu_x.setOnSeekBarChangeListener(seekListener);
                    sb_aotu_y.setOnSeekBarChangeListener(seekListener);
                }

                AotuParams aotuParams = null;
                try {
                    aotuParams = (AotuParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (aotuParams == null) {
                    aotuParams = new AotuParams();
                    filterParams.put(filterName, aotuParams);
                }
                // Radius and both centers use steps of 0.01, so a center of 0.5 shows as progress
                // 50; scale uses steps of 0.1, so 1.5 shows as 15.
                sb_aotu_r.setProgress((int) (aotuParams.radius / 0.01f));
                sb_aotu_s.setProgress((int) (aotuParams.scale / 0.1f));
                sb_aotu_x.setProgress((int) (aotuParams.centerX / 0.01f));
                sb_aotu_y.setProgress((int) (aotuParams.centerY / 0.01f));
                break;
            case "filter_labi"://蜡笔效果
                // The crayon page pairs "TAG_STRENGTH", "tag_threshold" and "TAG_MOPI"; in
                // applyProgress the threshold tag writes intensity, not a field named threshold.
                SeekBarSimple sb_labi_s = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_strength);
                sb_labi_s.setTag("TAG_STRENGTH");

                SeekBarSimple sb_labi_t = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_threshold);
                sb_labi_t.setTag("tag_threshold");

                SeekBarSimple sb_labi_m = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_mopi);
                sb_labi_m.setTag("TAG_MOPI");

                if (seekListener != null) {
                    sb_labi_s.setOnSeekBarChangeListener(seekListener);
                    sb_labi_t.setOnSeekBarChangeListener(seekListener);
                    sb_labi_m.setOnSeekBarChangeListener(seekListener);
                }

                LabiParams labiParams = null;
                try {
                    labiParams = (LabiParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (labiParams == null) {
                    labiParams = new LabiParams();
                    filterParams.put(filterName, labiParams);
                }

                // Strength uses steps of 0.1, intensity steps of 0.05 (0.5 shows as 10), and level
                // is scaled by 10 as on the smoothing page.
                sb_labi_s.setProgress((int) (labiParams.strength / 0.1f));
                sb_labi_t.setProgress((int) (labiParams.intensity / 0.05f));
                sb_labi_m.setProgress((int) (labiParams.level * 10));
                break;
            case "FILTER_HUAIJIU"://怀旧滤镜
                // Nostalgia page with a single intensity bar; the stored field it drives is
                // strength.
                SeekBarSimple sb_huaijiu_i = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_intensity);
                sb_huaijiu_i.setTag("TAG_INTENSITY");

                if (seekListener != null) {
                    sb_huaijiu_i.setOnSeekBarChangeListener(seekListener);
                }

                HuaijiuParams huaijiuParams = null;
                try {
                    huaijiuParams = (HuaijiuParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (huaijiuParams == null) {
                    huaijiuParams = new HuaijiuParams();
                    filterParams.put(filterName, huaijiuParams);
                }
                // Strength is scaled by 20: a strength of 0.5 shows as progress 10, and
                // applyProgress divides 10 by 20 to store 0.5.
                sb_huaijiu_i.setProgress((int) (huaijiuParams.strength * 20));
                break;
            case "FILTER_XUANWO"://旋涡
                // The swirl page adds an angle bar to the shared radius and center bars.
                SeekBarSimple sb_xuanwo_r = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_radius);
                sb_xuanwo_r.setTag("TAG_RADIUS");

                SeekBarSimple sb_xuanwo_a = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_angle);
                sb_xuanwo_a.setTag("TAG_ANGLE");

                SeekBarSimple sb_xuanwo_centerx = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_centerx);
                sb_xuanwo_centerx.setTag("TAG_CENTAER_X");

                SeekBarSimple sb_xuanwo_centery = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_centery);
                sb_xuanwo_centery.setTag("TAG_CENTAER_Y");

                if (seekListener != null) {
                    sb_xuanwo_r.setOnSeekBarChangeListener(seekListener);
                    sb_xuanwo_a.setOnSeekBarChangeListener(seekListener);
                    sb_xuanwo_centerx.setOnSeekBarChangeListener(seekListener);
                    sb_xuanwo_centery.setOnSeekBarChangeListener(seekListener);
                }

                XuanwoParams xuanwoParams = null;
                try {
                    xuanwoParams = (XuanwoParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (xuanwoParams == null) {
                    xuanwoParams = new XuanwoParams();
                    filterParams.put(filterName, xuanwoParams);
                }
                // Angle uses steps of 0.1, so an angle of 3 shows as about progress 30; radius and
                // centers use steps of 0.01 as on the lens page.
                sb_xuanwo_r.setProgress((int) (xuanwoParams.radius / 0.01f));
                sb_xuanwo_a.setProgress((int) (xuanwoParams.angle / 0.1f));
                sb_xuanwo_centerx.setProgress((int) (xuanwoParams.centerX / 0.01f));
                sb_xuanwo_centery.setProgress((int) (xuanwoParams.centerY / 0.01f));
                break;
            case "FILTER_Glass_Sphere"://玻璃球
                // The glass sphere page uses a refractive index bar in place of scale or angle.
                SeekBarSimple sb_gbq_r = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_radius);
                sb_gbq_r.setTag("TAG_RADIUS");

                SeekBarSimple sb_gbq_i = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_refractiveIndex);
                sb_gbq_i.setTag("TAG_REFRACTIVEINDEX");

                SeekBarSimple sb_gbq_x = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_centerx);
                sb_gbq_x.setTag("TAG_CENTAER_X");

                SeekBarSimple sb_gbq_y = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_centery);
                sb_gbq_y.setTag("TAG_CENTAER_Y");

                if (seekListener != null) {
                    sb_gbq_r.setOnSeekBarChangeListener(seekListener);
                    sb_gbq_i.setOnSeekBarChangeListener(seekListener);
                    sb_gbq_x.setOnSeekBarChangeListener(seekListener);
                    sb_gbq_y.setOnSeekBarChangeListener(seekListener);
                }

                GlassSphereParams glassSphereParams = null;
                try {
                    glassSphereParams = (GlassSphereParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (glassSphereParams == null) {
                    glassSphereParams = new GlassSphereParams();
                    filterParams.put(filterName, glassSphereParams);
                }
                // Radius is scaled by 200 and refractive index by 50: a radius of 0.25 shows as
                // 50, and an index of 1.5 shows as 75; applyProgress divides by the same factors.
                sb_gbq_r.setProgress((int) (glassSphereParams.radius * 200));
                sb_gbq_i.setProgress((int) (glassSphereParams.refractiveIndex * 50));
                sb_gbq_x.setProgress((int) (glassSphereParams.centerX / 0.01f));
                sb_gbq_y.setProgress((int) (glassSphereParams.centerY / 0.01f));
                break;
            case "FILTER_JINGXIANGMOHU"://径向模糊
                // Radial blur reuses the bar tagged "TAG_RADIUS", but in applyProgress that tag
                // writes strength for this filter.
                SeekBarSimple sb_jxmh_r = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_radius);
                sb_jxmh_r.setTag("TAG_RADIUS");

                SeekBarSimple sb_jxmh_x = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_centerx);
                sb_jxmh_x.setTag("TAG_CENTAER_X");

                SeekBarSimple sb_jxmh_y = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_centery);
                sb_jxmh_y.setTag("TAG_CENTAER_Y");

                if (seekListener != null) {
                    sb_jxmh_r.setOnSeekBarChangeListener(seekListener);
                    sb_jxmh_x.setOnSeekBarChangeListener(seekListener);
                    sb_jxmh_y.setOnSeekBarChangeListener(seekListener);
                }

                // The radial blur page keeps its values in a JingxiangmohuParams. The key and type must
                // match the cast in applyProgress.
                JingxiangmohuParams jxmhParams = null;
                try {
                    jxmhParams = (JingxiangmohuParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (jxmhParams == null) {
                    jxmhParams = new JingxiangmohuParams();
                    filterParams.put(filterName, jxmhParams);
                }
                // Strength uses steps of 0.1, so a strength of 2 shows as about progress 20.
                sb_jxmh_r.setProgress((int) (jxmhParams.strength / 0.1f));
                sb_jxmh_x.setProgress((int) (jxmhParams.centerX / 0.01f));
                sb_jxmh_y.setProgress((int) (jxmhParams.centerY / 0.01f));
                break;
            case "FILTER_WANGKONG"://网孔滤镜
                // Mesh page with a single bar tagged "TAG_WIDTH_PIXEL", whose value is stored as
                // amount.
                SeekBarSimple sb_wk_num = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_width_pixel);
                sb_wk_num.setTag("TAG_WIDTH_PIXEL");

                if (seekListener != null) {
                    sb_wk_num.setOnSeekBarChangeListener(seekListener);
                }

                WangkongParams wangkongParams = null;
                try {
                    wangkongParams = (WangkongParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (wangkongParams == null) {
                    wangkongParams = new WangkongParams();
                    filterParams.put(filterName, wangkongParams);
                }
                // Amount uses very fine steps of 0.0001, so an amount of 0.005 shows as about
                // progress 50.
                sb_wk_num.setProgress((int) (wangkongParams.amount / 0.0001f));
                break;
            case "FILTER_EDGE_DETECTION"://边缘检测
                // The line size bar serves the sobel mode and has no null check, so this layout
                // must contain it.
                SeekBarSimple sb_ed_width = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_lineSize);
                sb_ed_width.setTag("tag_lineSize");

                // The three canny bars are optional; each later use in this method is
                // null-checked, apart from the radio group listener.
                SeekBarSimple sb_ed_canny_threshold1 = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_canny_threshold1);
                if (sb_ed_canny_threshold1 != null) {
                    sb_ed_canny_threshold1.setTag("TAG_canny_THRESHOLD_1");
                }

                SeekBarSimple sb_ed_canny_threshold2 = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_canny_threshold2);
                if (sb_ed_canny_threshold2 != null) {
                    sb_ed_canny_threshold2.setTag("TAG_canny_THRESHOLD_2");
                }

                SeekBarSimple sb_ed_canny_blurSize = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_canny_blurSize);
                if (sb_ed_canny_blurSize != null) {
                    sb_ed_canny_blurSize.setTag("TAG_CANNY_BLUR_SIZE");
                }

                // The object fetched here also sets the initial radio selection and layout
                // visibility below.
                EdgeDetectionParams edgeDetectionParams = null;
                try {
                    edgeDetectionParams = (EdgeDetectionParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (edgeDetectionParams == null) {
                    edgeDetectionParams = new EdgeDetectionParams();
                    filterParams.put(filterName, edgeDetectionParams);
                }

                // Without the radio group, neither the mode layouts nor the canny bar values are
                // set by this method.
                RadioGroup rg_type = (RadioGroup) viewHolder.getView(R.id.rg_type);
                if (rg_type != null) {
                    // The stored mode is checked here, before this pass attaches its change
                    // listener. On a fresh view the selection therefore sends no change notification
                    // and does not reset the stored values.
                    if ("edge_canny".equals(edgeDetectionParams.mode)) {
                        rg_type.check(R.id.rb_canny);
                        // Canny mode hides the line size layout and shows the canny layout; the
                        // sobel branch does the opposite, so only one set of bars is visible.
                        viewHolder.setGone(R.id.layout_lineSize);
                        viewHolder.setVisible(R.id.layout_canny);
                        if (sb_ed_canny_threshold1 != null) {
                            sb_ed_canny_threshold1.setProgress((int) edgeDetectionParams.threshold1);
                        }
                        if (sb_ed_canny_threshold2 != null) {
                            sb_ed_canny_threshold2.setProgress((int) edgeDetectionParams.threshold2);
                        }
                        if (sb_ed_canny_blurSize != null) {
                            // Blur size is scaled by 10, so a stored 7 shows as progress 70.
                            sb_ed_canny_blurSize.setProgress(edgeDetectionParams.blurSize * 10);
                        }
                    } else {
                        // Any mode other than the exact string "edge_canny" falls into the sobel
                        // layout, including the "EDGE_sobel" value the radio listener writes.
                        rg_type.check(R.id.rb_sobel);
                        viewHolder.setVisible(R.id.layout_lineSize);
                        viewHolder.setGone(R.id.layout_canny);
                    }
                }

                // The radio group and check box listeners are attached only when a seek listener
                // is supplied, so a binding without one also leaves mode switching and inverting
                // unwired.
                if (seekListener != null) {
                    sb_ed_width.setOnSeekBarChangeListener(seekListener);

                    if (sb_ed_canny_threshold1 != null) {
                        sb_ed_canny_threshold1.setOnSeekBarChangeListener(seekListener);
                    }
                    if (sb_ed_canny_threshold2 != null) {
                        sb_ed_canny_threshold2.setOnSeekBarChangeListener(seekListener);
                    }
                    if (sb_ed_canny_blurSize != null) {
                        sb_ed_canny_blurSize.setOnSeekBarChangeListener(seekListener);
                    }
                    if (rg_type != null) {
                        // Switching mode resets the stored values to fixed defaults, shows the
                        // matching layout, pushes the defaults onto the visible bars and reports
                        // the change.
                        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                                // The object is read from the map when the change happens, not
                                // captured at bind time, so it reflects any entry replaced since
                                // binding.
                                EdgeDetectionParams edgeDetectionParams = (EdgeDetectionParams) filterParams.get(filterName);
                                // Both modes get the same defaults: edge strength 1, thresholds 20
                                // and 60, blur size 7.
                                edgeDetectionParams.edgeStrength = 1f;
                                edgeDetectionParams.threshold1 = 20;
                                edgeDetectionParams.threshold2 = 60;
                                edgeDetectionParams.blurSize = 7;
                                if (checkedId == R.id.rb_sobel) {
                                    // The mode strings differ in case ("EDGE_sobel" and
                                    // "edge_canny"); bindControls compares only against
                                    // "edge_canny".
                                    edgeDetectionParams.mode = "EDGE_sobel";
                                    viewHolder.setVisible(R.id.layout_lineSize);
                                    viewHolder.setGone(R.id.layout_canny);

                                    // Edge strength 1 divided by the 0.2 step gives about progress
                                    // 5 on the line size bar.
                                    sb_ed_width.setProgress((int) (edgeDetectionParams.edgeStrength / 0.2f));
                                } else if (checkedId == R.id.rb_canny) {
                                    edgeDetectionParams.mode = "edge_canny";
                                    viewHolder.setGone(R.id.layout_lineSize);
                                    viewHolder.setVisible(R.id.layout_canny);

                                    // The thresholds copy straight onto progress, so the reset
                                    // shows 20 and 60.
                                    sb_ed_canny_threshold1.setProgress((int) edgeDetectionParams.threshold1);
                                    sb_ed_canny_threshold2.setProgress((int) edgeDetectionParams.threshold2);
                                    // blurSize 7 shows progress 70. applyProgress divides by 10 and
                                    // truncates, so progress 75 reads back as 7 and rebinds at 70.
                                    sb_ed_canny_blurSize.setProgress(edgeDetectionParams.blurSize * 10);
                                }
                                ((FilterPreviewHandler) filterListener).onFilterChanged(index, false, filterName, filterParams.get(filterName));
                            }
                        });
                    }

                    // The invert check box is optional; when present, its listener flips invert on
                    // the stored object and reports the change.
                    CheckBoxSelector cb_selector = (CheckBoxSelector) viewHolder.getView(R.id.cb_reverse_color);
                    // This listener holds the object that was in the map at bind time, unlike the
                    // radio listener, which fetches the entry again on each change.
                    final EdgeDetectionParams finalEdgeDetectionParams = edgeDetectionParams;
                    if (cb_selector != null) {
                        cb_selector.setSelectorOnCheckedChangeListener(new CheckBoxSelector.CheckBoxSelectorListener() {
                            @Override
                            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                                // After setting invert, the listener reports under the name
                                // "FILTER_COLOR_REVERSE" with true as the flag, while the
                                // parameters it passes come from the edge detection key.
                                finalEdgeDetectionParams.invert = isChecked;
                                ((FilterPreviewHandler) filterListener).onFilterChanged(index, true, "FILTER_COLOR_REVERSE", filterParams.get(filterName));
                            }
                        });
                    }
                }
                // Runs in both modes and after the listener has been attached, so the line size
                // bar takes the stored edge strength even while its layout is hidden.
                sb_ed_width.setProgress((int) (edgeDetectionParams.edgeStrength / 0.2f));
                break;
            case "FILTER_GANGBI"://钢笔画
                // The pen drawing page combines threshold, line size and smoothing bars.
                SeekBarSimple sb_gb_t = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_threshold);
                sb_gb_t.setTag("tag_threshold");

                SeekBarSimple sb_gb_w = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_lineSize);
                sb_gb_w.setTag("tag_lineSize");

                SeekBarSimple sb_gangbi_m = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_mopi);
                sb_gangbi_m.setTag("TAG_MOPI");

                if (seekListener != null) {
                    sb_gb_t.setOnSeekBarChangeListener(seekListener);
                    sb_gb_w.setOnSeekBarChangeListener(seekListener);
                    sb_gangbi_m.setOnSeekBarChangeListener(seekListener);
                }

                GangbiParams gangbiParams = null;
                try {
                    gangbiParams = (GangbiParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (gangbiParams == null) {
                    gangbiParams = new GangbiParams();
                    filterParams.put(filterName, gangbiParams);
                }
                // Intensity is scaled by 100 and strength by 50: an intensity of 0.5 shows as 50,
                // and a strength of 1 shows as 50; level is scaled by 10.
                sb_gb_t.setProgress((int) (gangbiParams.intensity * 100));
                sb_gb_w.setProgress((int) (gangbiParams.strength * 50));
                sb_gangbi_m.setProgress((int) (gangbiParams.level * 10));
                break;
            case "FILTER_FUDIAO"://浮雕
                // Emboss page with a single intensity bar that drives amount.
                SeekBarSimple sb_fd_i = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_intensity);
                sb_fd_i.setTag("TAG_INTENSITY");

                if (seekListener != null) {
                    sb_fd_i.setOnSeekBarChangeListener(seekListener);
                }

                FudiaoParams fudiaoParams = null;
                try {
                    fudiaoParams = (FudiaoParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (fudiaoParams == null) {
                    fudiaoParams = new FudiaoParams();
                    filterParams.put(filterName, fudiaoParams);
                }
                // Amount is scaled by 5: an amount of 2 shows as progress 10, and applyProgress
                // divides by 5 to store 2.
                sb_fd_i.setProgress((int) (fudiaoParams.amount * 5));
                break;
            case "FILTER_FUDIAO_HUIBAI"://灰白浮雕
                // The grey emboss page's only bar carries the "tag_lineSize" tag, but in
                // applyProgress it writes intensity.
                SeekBarSimple sb_fd_w = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_lineSize);
                sb_fd_w.setTag("tag_lineSize");

                if (seekListener != null) {
                    sb_fd_w.setOnSeekBarChangeListener(seekListener);
                }

                FudiaoHuibaiParams fudiaoHuibaiParams = null;
                try {
                    fudiaoHuibaiParams = (FudiaoHuibaiParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (fudiaoHuibaiParams == null) {
                    fudiaoHuibaiParams = new FudiaoHuibaiParams();
                    filterParams.put(filterName, fudiaoHuibaiParams);
                }
                // Intensity uses steps of 0.5, so an intensity of 3 shows as progress 6.
                sb_fd_w.setProgress((int) (fudiaoHuibaiParams.intensity / 0.5f));
                break;
            case "FILTER_SKETCH"://素描
                // The sketch page uses the line size bar for edge strength and the smoothing bar
                // for level.
                SeekBarSimple sb_sk_w = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_lineSize);
                sb_sk_w.setTag("tag_lineSize");

                SeekBarSimple sb_sk_m = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_mopi);
                sb_sk_m.setTag("TAG_MOPI");

                if (seekListener != null) {
                    sb_sk_w.setOnSeekBarChangeListener(seekListener);
                    sb_sk_m.setOnSeekBarChangeListener(seekListener);
                }

                SketchParams sketchParams = null;
                try {
                    sketchParams = (SketchParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (sketchParams == null) {
                    sketchParams = new SketchParams();
                    filterParams.put(filterName, sketchParams);
                }
                // Edge strength uses steps of 0.05 and level steps of 0.1, so a level of 0.5 shows
                // as about progress 5.
                sb_sk_w.setProgress((int) (sketchParams.edgeStrength / 0.05f));
                sb_sk_m.setProgress((int) (sketchParams.level / 0.1f));
                break;
            case "FILTER_GAOSIMOHU"://高斯模糊
                // Gaussian blur page with a single radius bar.
                SeekBarSimple sb_gaosi_r = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_radius);
                sb_gaosi_r.setTag("TAG_RADIUS");

                if (seekListener != null) {
                    sb_gaosi_r.setOnSeekBarChangeListener(seekListener);
                }

                GaussianBlurParams gaussianBlurParams = null;
                try {
                    gaussianBlurParams = (GaussianBlurParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (gaussianBlurParams == null) {
                    gaussianBlurParams = new GaussianBlurParams();
                    filterParams.put(filterName, gaussianBlurParams);
                }
                // Radius uses steps of 0.1, so a radius of 5 shows as about progress 50.
                sb_gaosi_r.setProgress((int) (gaussianBlurParams.radius / 0.1f));
                break;
            case "FILTER_MOSHUIHUA"://墨水画
                // The ink painting page's bar is tagged "tag_threshold", and in applyProgress that
                // tag writes strength for this filter.
                SeekBarSimple sb_msh = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_threshold);
                sb_msh.setTag("tag_threshold");

                if (seekListener != null) {
                    sb_msh.setOnSeekBarChangeListener(seekListener);
                }

                MoshuihuaParams moshuihuaParams = null;
                try {
                    moshuihuaParams = (MoshuihuaParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (moshuihuaParams == null) {
                    moshuihuaParams = new MoshuihuaParams();
                    filterParams.put(filterName, moshuihuaParams);
                }
                // Strength uses steps of 0.01, so 0.4 shows as about progress 40.
                sb_msh.setProgress((int) (moshuihuaParams.strength / 0.01f));
                break;
            case "FILTER_WANGGE"://网格
                // The grid page's line size bar drives the angle field, and its spacing bar drives
                // strength.
                SeekBarSimple sb_wangge = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_lineSize);
                sb_wangge.setTag("tag_lineSize");

                // "TAG_SPACE" is used by this page alone, so the space branch of applyProgress is
                // reached only from the grid filter.
                SeekBarSimple sb_s = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_space);
                sb_s.setTag("TAG_SPACE");

                if (seekListener != null) {
                    sb_wangge.setOnSeekBarChangeListener(seekListener);
                    sb_s.setOnSeekBarChangeListener(seekListener);
                }

                // The grid page keeps its values in a WanggeParams. The key and type must
                // match the cast in applyProgress.
                WanggeParams completeCallback = null;
                try {
                    completeCallback = (WanggeParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (completeCallback == null) {
                    completeCallback = new WanggeParams();
                    filterParams.put(filterName, completeCallback);
                }
                // Angle uses steps of 0.0001 and strength steps of 0.0003, so a strength of 0.003
                // shows as about progress 10.
                sb_wangge.setProgress((int) (completeCallback.angle / 0.0001f));
                sb_s.setProgress((int) (completeCallback.strength / 0.0003f));
                break;
            case "FILTER_YOUHUA"://油画
                // The oil painting bar is optional; when the layout lacks it, the parameter object
                // is still created but nothing is shown.
                SeekBarSimple sb_yh = (SeekBarSimple) viewHolder.getView(R.id.SeekBarSimple_radius);
                if (sb_yh != null) {
                    sb_yh.setTag("TAG_RADIUS");
                }

                if (seekListener != null) {
                    if (sb_yh != null) {
                        sb_yh.setOnSeekBarChangeListener(seekListener);
                    }
                }

                YouhuaParams youhuaParams = null;
                try {
                    youhuaParams = (YouhuaParams) filterParams.get(filterName);
                } catch (Exception e) {
                }
                if (youhuaParams == null) {
                    youhuaParams = new YouhuaParams();
                    filterParams.put(filterName, youhuaParams);
                }
                if (sb_yh != null) {
                    // Level uses steps of 0.2, so a level of 2 shows as about progress 10.
                    sb_yh.setProgress((int) (youhuaParams.level / 0.2f));
                }
                break;
            // Unknown filter names bind nothing and leave the map unchanged.
            default:
                break;
        }
    }

    /**
     * 进度条进度变化时更新进度文字,拖动来自用户时同时写入对应的滤镜参数
     */
    public static void  applyProgress(final AudioPageViewHolder listener, final SeekBarSimple seekBar,
                                                                         final int progress,
                                                                         String filterName,
                                                                         ConcurrentHashMap filterParams, boolean
                                                                                 isFromUser) {
        // Dispatches first on the filter name, then on the bar's tag, so the same tag can feed
        // different fields in different filters.
        switch (filterName) {
            case "FILTER_MOSAIC"://马赛克
                // The cast expects the object bindControls stored under this key; a missing entry
                // leaves the variable null.
                MosaicParams macilguiParams = (MosaicParams) filterParams.get(filterName);
                // String.valueOf turns a missing tag into the text "null", which matches no case,
                // so an untagged bar changes neither text nor parameters.
                String tag_0 = String.valueOf(seekBar.getTag());
                switch (tag_0) {
                    case "TAG_MOSAIC":
                        // The text view always shows the raw integer progress, not the converted
                        // parameter value.
                        listener.setText(R.id.tv_progress_mosaic, progress);
                        // Changes not flagged as from the user, such as those caused by
                        // setProgress during binding, update only the text; this stops rebinding
                        // from rewriting stored values with truncated ones.
                        if (isFromUser) {
                            macilguiParams.size = progress * 1.0f;
                        }
                        break;
                }
                break;
            case "filter_cartoon"://卡通效果
                // The seven cartoon tags mirror the bars tagged in the cartoon case of
                // bindControls; the bilateral tags here match bars that may be missing from the
                // layout.
                CartoonParams cartoonParams = (CartoonParams) filterParams.get(filterName);
                String tag = String.valueOf(seekBar.getTag());
                switch (tag) {
                    case "TAG_SATURATION"://饱和度
                        listener.setText(R.id.tv_progress_saturation, progress);
                        if (isFromUser) {
                            // The 1.0f keeps the division in floating point: progress 60 stores a
                            // tone of 1.2, whereas plain int division would store 1.
                            cartoonParams.toneValue = progress * 1.0f / 50;
                        }
                        break;
                    case "tag_threshold"://阈值
                        listener.setText(R.id.tv_progress_threshold, progress);
                        if (isFromUser) {
                            cartoonParams.threshold = progress * 0.01f;
                        }
                        break;
                    case "tag_quantizationLevels"://量化级数
                        listener.setText(R.id.tv_progress_quantizationLevels, progress);
                        if (isFromUser) {
                            // Progress 8 stores a quantization level of 4, the inverse of the
                            // division by 0.5 in bindControls.
                            cartoonParams.quantLevel = progress * 0.5f;
                        }
                        break;
                    case "tag_lineSize"://边缘粗细
                        listener.setText(R.id.tv_progress_lineSize, progress);
                        if (isFromUser) {
                            cartoonParams.edgeSize = progress * 0.1f;
                        }
                        break;
                    case "tag_d"://点直径
                        listener.setText(R.id.tv_progress_d, progress);
                        if (isFromUser) {
                            // Diameter and both sigma values take the progress as is, with no
                            // scaling.
                            cartoonParams.diameter = progress;
                        }
                        break;
                    case "tag_sigmaColor"://颜色标准差
                        listener.setText(R.id.tv_progress_sigmaColor, progress);
                        if (isFromUser) {
                            cartoonParams.sigmaColor = progress;
                        }
                        break;
                    case "tag_sigmaSpace"://坐标空间标准差
                        listener.setText(R.id.tv_progress_sigmaSpace, progress);
                        if (isFromUser) {
                            cartoonParams.sigmaSpace = progress;
                        }
                        break;
                }
                break;
            case "FILTER_MOPI"://磨皮
                MopiParams mopiParams = (MopiParams) filterParams.get(filterName);
                String tag_8 = String.valueOf(seekBar.getTag());
                switch (tag_8) {
                    case "TAG_MOPI":
                        listener.setText(R.id.tv_progress_mopi, progress);
                        if (isFromUser) {
                            // Progress 5 stores a level of 0.5, the inverse of the multiplication
                            // by 10 in bindControls.
                            mopiParams.level = progress * 1.0f / 10;
                        }
                        break;
                }
                break;
            case "FILTER_AOTU"://凹凸镜
                AotuParams aotuParams = (AotuParams) filterParams.get(filterName);
                String tag_11 = String.valueOf(seekBar.getTag());
                switch (tag_11) {
                    case "TAG_RADIUS":
                        listener.setText(R.id.tv_progress_radius, progress);
                        if (isFromUser) {
                            // Progress 50 stores a radius of about 0.5; scale uses steps of 0.1
                            // and both centers steps of 0.01, matching the lens case of
                            // bindControls.
                            aotuParams.radius = progress * 0.01f;
                        }
                        break;
                    case "TAG_SCALE":
                        listener.setText(R.id.tv_progress_scale, progress);
                        if (isFromUser) {
                            aotuParams.scale = progress * 0.1f;
                        }
                        break;
                    case "TAG_CENTAER_X":
                        listener.setText(R.id.tv_progress_centerx, progress);
                        if (isFromUser) {
                            aotuParams.centerX = progress * 0.01f;
                        }
                        break;
                    case "TAG_CENTAER_Y":
                        listener.setText(R.id.tv_progress_centery, progress);
                        if (isFromUser) {
                            aotuParams.centerY = progress * 0.01f;
                        }
                        break;
                }
                break;
            case "filter_labi"://蜡笔效果
                LabiParams labiParams = (LabiParams) filterParams.get(filterName);
                String tag_10 = String.valueOf(seekBar.getTag());
                switch (tag_10) {
                    case "TAG_MOPI":
                        listener.setText(R.id.tv_progress_mopi, progress);
                        if (isFromUser) {
                            // The crayon level, intensity and strength steps here (a tenth, 0.05
                            // and 0.1) match the divisions in the crayon case of bindControls.
                            labiParams.level = progress * 1.0f / 10;
                        }
                        break;
                    case "tag_threshold":
                        listener.setText(R.id.tv_progress_threshold, progress);
                        if (isFromUser) {
                            labiParams.intensity = progress * 0.05f;
                        }
                        break;
                    case "TAG_STRENGTH":
                        listener.setText(R.id.tv_progress_strength, progress);
                        if (isFromUser) {
                            labiParams.strength = progress * 0.1f;
                        }
                        break;
                }
                break;
            case "FILTER_HUAIJIU"://怀旧滤镜
                HuaijiuParams huaijiuParams = (HuaijiuParams) filterParams.get(filterName);
                String tag_9 = String.valueOf(seekBar.getTag());
                switch (tag_9) {
                    case "TAG_INTENSITY":
                        listener.setText(R.id.tv_progress_intensity, progress);
                        if (isFromUser) {
                            // Progress 10 stores a strength of 0.5, inverting the factor of 20
                            // used when binding.
                            huaijiuParams.strength = progress * 1.0f / 20;
                        }
                        break;
                }
                break;
            case "FILTER_XUANWO"://旋涡滤镜
                XuanwoParams xuanwoParams = (XuanwoParams) filterParams.get(filterName);
                String tag_7 = String.valueOf(seekBar.getTag());
                switch (tag_7) {
                    case "TAG_ANGLE":
                        listener.setText(R.id.tv_progress_angle, progress);
                        if (isFromUser) {
                            // Progress 30 stores an angle of about 3; radius and centers below use
                            // steps of 0.01.
                            xuanwoParams.angle = progress * 0.1f;
                        }
                        break;
                    case "TAG_RADIUS":
                        listener.setText(R.id.tv_progress_radius, progress);
                        if (isFromUser) {
                            xuanwoParams.radius = progress * 0.01f;
                        }
                        break;
                    case "TAG_CENTAER_X":
                        listener.setText(R.id.tv_progress_centerx, progress);
                        if (isFromUser) {
                            xuanwoParams.centerX = progress * 0.01f;
                        }
                        break;
                    case "TAG_CENTAER_Y":
                        listener.setText(R.id.tv_progress_centery, progress);
                        if (isFromUser) {
                            xuanwoParams.centerY = progress * 0.01f;
                        }
                        break;
                }
                break;
            case "FILTER_Glass_Sphere"://玻璃球
                GlassSphereParams glassSphereParams = (GlassSphereParams) filterParams.get(filterName);
                String tag_6 = String.valueOf(seekBar.getTag());
                switch (tag_6) {
                    case "TAG_RADIUS":
                        listener.setText(R.id.tv_progress_radius, progress);
                        if (isFromUser) {
                            // Progress 50 stores a radius of 0.25, inverting the factor of 200
                            // used when binding.
                            glassSphereParams.radius = progress * 1.0f / 200;
                        }
                        break;
                    case "TAG_REFRACTIVEINDEX":
                        listener.setText(R.id.tv_progress_refractiveIndex, progress);
                        if (isFromUser) {
                            // Progress 75 stores a refractive index of 1.5, inverting the factor
                            // of 50.
                            glassSphereParams.refractiveIndex = progress * 1.0f / 50;
                        }
                        break;
                    case "TAG_CENTAER_X":
                        listener.setText(R.id.tv_progress_centerx, progress);
                        if (isFromUser) {
                            glassSphereParams.centerX = progress * 0.01f;
                        }
                        break;
                    case "TAG_CENTAER_Y":
                        listener.setText(R.id.tv_progress_centery, progress);
                        if (isFromUser) {
                            glassSphereParams.centerY = progress * 0.01f;
                        }
                        break;
                }
                break;
            case "FILTER_JINGXIANGMOHU"://径向模糊
                JingxiangmohuParams jxmhParams = (JingxiangmohuParams) filterParams.get(filterName);
                String tag_5 = String.valueOf(seekBar.getTag());
                switch (tag_5) {
                    case "TAG_RADIUS":
                        listener.setText(R.id.tv_progress_radius, progress);
                        if (isFromUser) {
                            // The radius tag writes strength in steps of 0.1, so progress 20
                            // stores about 2.
                            jxmhParams.strength = progress * 0.1f;
                        }
                        break;
                    case "TAG_CENTAER_X":
                        listener.setText(R.id.tv_progress_centerx, progress);
                        if (isFromUser) {
                            jxmhParams.centerX = progress * 0.01f;
                        }
                        break;
                    case "TAG_CENTAER_Y":
                        listener.setText(R.id.tv_progress_centery, progress);
                        if (isFromUser) {
                            jxmhParams.centerY = progress * 0.01f;
                        }
                        break;
                }
                break;
            case "FILTER_WANGKONG"://网孔滤镜
                WangkongParams wangkongParams = (WangkongParams) filterParams.get(filterName);
                String tag_4 = String.valueOf(seekBar.getTag());
                switch (tag_4) {
                    case "TAG_WIDTH_PIXEL":
                        listener.setText(R.id.tv_progress_width_pixel, progress);
                        if (isFromUser) {
                            // Progress 50 stores an amount of about 0.005.
                            wangkongParams.amount = progress * 0.0001f;
                        }
                        break;
                }
                break;
            case "FILTER_EDGE_DETECTION"://边缘检测
                // Four tags cover both edge modes; the line size bar feeds edgeStrength for sobel,
                // and the three canny tags feed the canny fields.
                EdgeDetectionParams edgeParams = (EdgeDetectionParams) filterParams.get(filterName);
                String tag_3 = String.valueOf(seekBar.getTag());
                switch (tag_3) {
                    case "TAG_CANNY_BLUR_SIZE":
                        listener.setText(R.id.tv_progress_canny_blurSize, progress);
                        if (isFromUser) {
                            // Blur size is stored as an int, so the steps between multiples of 10
                            // on the bar map to the same stored value.
                            edgeParams.blurSize = (int) (progress * 1.0f / 10);
                        }
                        break;
                    case "TAG_canny_THRESHOLD_1":
                        listener.setText(R.id.tv_progress_canny_threshold1, progress);
                        if (isFromUser) {
                            // Both canny thresholds take the progress unscaled, so progress 60
                            // stores 60.
                            edgeParams.threshold1 = progress;
                        }
                        break;
                    case "TAG_canny_THRESHOLD_2":
                        listener.setText(R.id.tv_progress_canny_threshold2, progress);
                        if (isFromUser) {
                            edgeParams.threshold2 = progress;
                        }
                        break;
                    case "tag_lineSize":
                        listener.setText(R.id.tv_progress_lineSize, progress);
                        if (isFromUser) {
                            // Progress 5 stores an edge strength of 1, the value the radio
                            // listener's sobel reset shows.
                            edgeParams.edgeStrength = progress * 0.2f;
                        }
                        break;
                }
                break;
            case "FILTER_FUDIAO"://浮雕
                FudiaoParams fudiaoParams = (FudiaoParams) filterParams.get(filterName);
                String tag_2 = String.valueOf(seekBar.getTag());
                switch (tag_2) {
                    case "TAG_INTENSITY":
                        listener.setText(R.id.tv_progress_intensity, progress);
                        if (isFromUser) {
                            // Progress 10 stores an amount of 2, inverting the factor of 5 used
                            // when binding.
                            fudiaoParams.amount = progress * 1.0f / 5;
                        }
                        break;
                }
                break;
            case "FILTER_FUDIAO_HUIBAI"://灰白浮雕
                FudiaoHuibaiParams fudiaoHuibaiParams = (FudiaoHuibaiParams) filterParams.get(filterName);
                String tag_1 = String.valueOf(seekBar.getTag());
                switch (tag_1) {
                    case "tag_lineSize":
                        listener.setText(R.id.tv_progress_lineSize, progress);
                        if (isFromUser) {
                            // The grey emboss line size tag stores intensity in steps of 0.5, so
                            // progress 6 stores 3.
                            fudiaoHuibaiParams.intensity = progress * 0.5f;
                        }
                        break;
                }
                break;
            case "FILTER_GANGBI"://钢笔画
                GangbiParams gangbiParams = (GangbiParams) filterParams.get(filterName);
                String tag_12 = String.valueOf(seekBar.getTag());
                switch (tag_12) {
                    case "TAG_MOPI":
                        listener.setText(R.id.tv_progress_mopi, progress);
                        if (isFromUser) {
                            gangbiParams.level = progress * 1.0f / 10;
                        }
                        break;
                    case "tag_lineSize":
                        listener.setText(R.id.tv_progress_lineSize, progress);
                        if (isFromUser) {
                            // Progress 50 stores a strength of 1; the threshold tag below divides
                            // by 100, so progress 50 stores an intensity of 0.5.
                            gangbiParams.strength = progress * 1.0f / 50;
                        }
                        break;
                    case "tag_threshold":
                        listener.setText(R.id.tv_progress_threshold, progress);
                        if (isFromUser) {
                            gangbiParams.intensity = progress * 1.0f / 100;
                        }
                        break;
                }
                break;
            case "FILTER_SKETCH"://素描
                SketchParams sketchParams = (SketchParams) filterParams.get(filterName);
                String tag_13 = String.valueOf(seekBar.getTag());
                switch (tag_13) {
                    case "TAG_MOPI":
                        listener.setText(R.id.tv_progress_mopi, progress);
                        if (isFromUser) {
                            // Sketch level and edge strength use steps of 0.1 and 0.05, the same
                            // steps the sketch case of bindControls divides by.
                            sketchParams.level = progress * 0.1f;
                        }
                        break;
                    case "tag_lineSize":
                        listener.setText(R.id.tv_progress_lineSize, progress);
                        if (isFromUser) {
                            sketchParams.edgeStrength = progress * 0.05f;
                        }
                        break;
                }
                break;
            case "FILTER_GAOSIMOHU"://高斯模糊
                GaussianBlurParams params = (GaussianBlurParams) filterParams.get(filterName);
                String tag_14 = String.valueOf(seekBar.getTag());
                switch (tag_14) {
                    case "TAG_RADIUS":
                        listener.setText(R.id.tv_progress_radius, progress);
                        if (isFromUser) {
                            // The int cast drops the fraction, so progress 57 stores a radius of
                            // 5, and any progress from 50 to 59 stores the same value.
                            params.radius = (int) (progress * 0.1f);
                        }
                        break;
                }
                break;
            case "FILTER_MOSHUIHUA"://墨水画
                MoshuihuaParams mshParams = (MoshuihuaParams) filterParams.get(filterName);
                String tag_15 = String.valueOf(seekBar.getTag());
                switch (tag_15) {
                    case "tag_threshold":
                        listener.setText(R.id.tv_progress_threshold, progress);
                        if (isFromUser) {
                            mshParams.strength = progress * 0.01f;
                        }
                        break;
                }
                break;
            case "FILTER_MOPI_GAOJI"://高级磨皮
                // Advanced smoothing stores diameter and both sigmas unscaled, mirroring the
                // direct setProgress calls in bindControls.
                MopiGaojiParams mopiGaojiParams = (MopiGaojiParams) filterParams.get(filterName);
                String tag_16 = String.valueOf(seekBar.getTag());
                switch (tag_16) {
                    case "tag_d":
                        listener.setText(R.id.tv_progress_d, progress);
                        if (isFromUser) {
                            mopiGaojiParams.diameter = progress;
                        }
                        break;
                    case "tag_sigmaColor":
                        listener.setText(R.id.tv_progress_sigmaColor, progress);
                        if (isFromUser) {
                            mopiGaojiParams.sigmaColor = progress;
                        }
                        break;
                    case "tag_sigmaSpace":
                        listener.setText(R.id.tv_progress_sigmaSpace, progress);
                        if (isFromUser) {
                            mopiGaojiParams.sigmaSpace = progress;
                        }
                        break;
                }
                break;
            case "FILTER_WANGGE"://网格
                // For the grid filter the line size tag writes angle in steps of 0.0001, and the
                // space tag writes strength in steps of 0.0003.
                WanggeParams wangge = (WanggeParams) filterParams.get(filterName);
                String tag_17 = String.valueOf(seekBar.getTag());
                switch (tag_17) {
                    case "tag_lineSize":
                        listener.setText(R.id.tv_progress_lineSize, progress);
                        if (isFromUser) {
                            wangge.angle = progress * 0.0001f;
                        }
                        break;
                    case "TAG_SPACE":
                        listener.setText(R.id.tv_progress_space, progress);
                        if (isFromUser) {
                            // Progress 10 stores a strength of about 0.003.
                            wangge.strength = progress * 0.0003f;
                        }
                        break;
                }
                break;
            case "FILTER_YOUHUA"://油画
                YouhuaParams yh = (YouhuaParams) filterParams.get(filterName);
                String tag_18 = String.valueOf(seekBar.getTag());
                switch (tag_18) {
                    case "TAG_RADIUS":
                        listener.setText(R.id.tv_progress_radius, progress);
                        if (isFromUser) {
                            // The int cast drops the fraction, so progress 12 gives 2.4 and stores
                            // a level of 2, which rebinds at about progress 10.
                            yh.level = (int) (progress * 0.2f);
                        }
                        break;
                }
                break;
            // Unknown filter names change neither text nor parameters.
            default:
                break;
        }
    }


}
