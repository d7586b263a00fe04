/*
 * Sets device values through Robolectric and checks the helpers that read them: OAIDUtils' device
 * ID, the Build fields behind Tools' emulator and root checks, the light sensor, the Bluetooth
 * name, the IMEI and ShowTip's toast.
 */
package com.pelredex.boomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.telephony.TelephonyManager;

import com.bun.miitmdid.interfaces.IdSupplier;
import com.github.gzuliyujiang.oaid.DeviceID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    /**
     * Builds an IdSupplier that offers only the given OAID, so a test can feed OAIDUtils.onSupport
     * directly.
     */
    private static IdSupplier msaIds(String oaid) {
        return new IdSupplier() {
            @Override
            public String getOAID() {
                return oaid;
            }

            @Override
            public String getVAID() {
                return "";
            }

            @Override
            public String getAAID() {
                return "";
            }
        };
    }

    @Test
    public void deviceIdIsRegisteredIdUntilMsaGivesAnOaid() {
        OAIDUtils.Init(RuntimeEnvironment.getApplication());
        String registered = OAIDUtils.GetDeviceID();
        // With no MSA OAID offered, the ID is expected to be the client ID that DeviceID keeps for
        // the install.
        assertEquals(DeviceID.getClientId(), registered);
        assertNotEquals("00000000", registered);
        assertTrue(Logs.of("unity_SDK_OAIDUtils").contains("MSA OAID 为空"));

        // A new OAIDUtils serves as the listener, yet its result is read through the static
        // GetDeviceID, so the ID is shared rather than held per instance.
        OAIDUtils listener = new OAIDUtils();
        listener.onSupport(msaIds("msa-oaid-1"));
        assertEquals("msa-oaid-1", OAIDUtils.GetDeviceID());
        // An empty OAID leaves the ID already kept, msa-oaid-1, in place.
        listener.onSupport(msaIds(""));
        assertEquals("msa-oaid-1", OAIDUtils.GetDeviceID());
    }

    @Test
    public void emulatorBuildValuesAndRootAreRecognised() {
        // Every Build field gets a release-keys device's values, so each check starts false. After
        // that, changing only the model turns isFeatures true, and changing only the tags to
        // test-keys turns CheckDevicRooted true.
        ShadowBuild.setFingerprint("Xiaomi/cepheus/cepheus:11/RKQ1/V12:user/release-keys");
        ShadowBuild.setModel("MI 9");
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setDevice("cepheus");
        ShadowBuild.setProduct("cepheus");
        ShadowBuild.setTags("release-keys");
        assertFalse(Tools.isFeatures());
        assertFalse(Tools.CheckDevicRooted());
        assertFalse(Tools.checkIsNotRealPhone());

        ShadowBuild.setModel("Android SDK built for x86");
        assertTrue(Tools.isFeatures());
        ShadowBuild.setTags("test-keys");
        assertTrue(Tools.CheckDevicRooted());
    }

    @Test
    public void sensorBluetoothAndImeiChecks() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's SensorManager starts with no light sensor, so the check reports none until
        // one is added.
        assertTrue(Tools.notHasLightSensorManager(app));
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        assertFalse(Tools.notHasLightSensorManager(app));

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // An empty adapter name counts as no Bluetooth, and a set name counts as present.
        adapter.setName("");
        assertTrue(Tools.notHasBlueTooth());
        adapter.setName("Pixel");
        assertFalse(Tools.notHasBlueTooth());

        // getDeviceName is expected to return the IMEI set for slot 1.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei(1, "860000000000002");
        assertEquals("860000000000002", Tools.getDeviceName(app));
    }

    @Test
    public void showTipShowsAToast() {
        Tools.SetActivity(Robolectric.setupActivity(UnityPlayerActivity.class));
        Tools.ShowTip("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
