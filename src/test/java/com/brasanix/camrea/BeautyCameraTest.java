/*
 * Opens the beauty camera with select_mode 100 and checks the effect list from EffectConfig and
 * how taps change the recorder's filter. A beauty tap installs a group of two filters, brightness
 * then contrast. The first night tap installs another two-filter group, and a second night tap
 * returns a plain GPUImageFilter. The second test taps the lens switch and beauty with no looper
 * idle between them and requires the activity to stay open.
 */
package com.brasanix.camrea;

import android.content.Intent;

import com.brasanix.camrea.effect.EffectDescription;
import com.brasanix.gpuimage.egl.filter.GPUImageBrightnessFilter;
import com.brasanix.gpuimage.egl.filter.GPUImageContrastFilter;
import com.brasanix.gpuimage.egl.filter.GPUImageFilter;
import com.brasanix.gpuimage.egl.filter.GPUImageFilterGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BeautyCameraTest {

    @Test
    public void opensWithTheEffectListAndSwitchesFilters() {
        ZmhBeautyCameraActivity camera = Robolectric.buildActivity(ZmhBeautyCameraActivity.class,
                new Intent().putExtra("select_mode", 100)).setup().get();

        List<EffectDescription> effects = com.brasanix.camrea.effect.EffectConfig.effectDocument.getEffectList();
        // Five effects, with "美颜" at index 3.
        assertEquals(5, effects.size());
        assertEquals("美颜", effects.get(3).getName());

        camera.findViewById(R.id.left_layout).performClick();
        GPUImageFilterGroup beauty = (GPUImageFilterGroup) camera.GPUCameraRecorder.getFilter();
        assertEquals(2, beauty.getFilters().size());
        assertTrue(beauty.getFilters().get(0) instanceof GPUImageBrightnessFilter);
        assertTrue(beauty.getFilters().get(1) instanceof GPUImageContrastFilter);

        camera.findViewById(R.id.image_night).performClick();
        GPUImageFilterGroup night = (GPUImageFilterGroup) camera.GPUCameraRecorder.getFilter();
        assertEquals(2, night.getFilters().size());

        // A second tap on the active effect turns it off; assertSame on the class rules out any
        // subclass filter.
        camera.findViewById(R.id.image_night).performClick();
        assertSame(GPUImageFilter.class, camera.GPUCameraRecorder.getFilter().getClass());
    }

    @Test
    public void beautyTappedWhileTheLensSwitchesLeavesTheCameraOpen() {
        ZmhBeautyCameraActivity camera = Robolectric.buildActivity(ZmhBeautyCameraActivity.class,
                new Intent().putExtra("select_mode", 100)).setup().get();
        // No looper idle runs between the two clicks, so the beauty tap arrives while the lens
        // switch may still be under way.
        camera.findViewById(R.id.image_switch).performClick();
        camera.findViewById(R.id.left_layout).performClick();
        assertFalse(camera.isFinishing());
    }
}
