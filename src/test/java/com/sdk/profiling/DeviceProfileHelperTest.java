/*
 * Robolectric tests of DeviceProfileHelper. They check that starting and stopping profiling sets
 * and cancels a repeating alarm for InitiateService, that no alarm is set while that service runs,
 * and that the signal getters follow telephony readings.
 */
package com.sdk.profiling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;

import com.sdk.profiling.services.InitiateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DeviceProfileHelperTest {
	private Application app;
	private DeviceProfileHelper helper;

	@Before
	public void newHelperForThisApp() {
		// The singleton would otherwise keep an earlier test's context.
		ReflectionHelpers.setStaticField(DeviceProfileHelper.class, "deviceProfileHelper", null);
		// The helper is built on the test application, so alarms and system services are that
		// app's shadows.
		app = RuntimeEnvironment.getApplication();
		helper = DeviceProfileHelper.getInstance(app);
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void startSetsAFifteenMinuteAlarmForInitiateServiceAndStopCancelsIt() {
		helper.startProfiling();

		// Exactly one alarm means the start scheduled a single repeating alarm.
		assertEquals(1, alarms().getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// 15 × 60 × 1000 = 900000 ms between runs.
		assertEquals(15 * 60 * 1000L, alarm.getIntervalMs());
		assertEquals(new ComponentName(app, InitiateService.class),
				shadowOf(alarm.operation).getSavedIntent().getComponent());
		// The alarm's PendingIntent starts a service rather than an activity or broadcast.
		assertTrue(shadowOf(alarm.operation).isServiceIntent());

		helper.stopProfiling();
		// After stopping, no alarm is left.
		assertNull(alarms().getNextScheduledAlarm());
	}

	@Test
	public void startSetsNoAlarmWhileInitiateServiceRuns() {
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		// ComponentName(app, ...) carries the app's own package, so Util.isServiceRunning's
		// package and class-name checks both match.
		running.service = new ComponentName(app, InitiateService.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(Collections.singletonList(running));

		helper.startProfiling();

		// Because the service counts as running, the start sets no alarm at all.
		assertNull(alarms().getNextScheduledAlarm());
	}

	@Test
	public void signalGettersGiveTheLatestReading() {
		// 0 before any reading arrives.
		assertEquals(0, helper.getSignalStrength());
		CellSignalStrength lte = CellSignalStrengthLteBuilder.newBuilder().setRssi(-71).setRsrp(-98)
				.setRsrq(-10).setRssnr(12).build();
		// Setting the strength on the shadow reaches the listener the helper registered, so the
		// getters change without further calls.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(
				SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.singletonList(lte)).build());

		// The expected value is taken from the cell's own getDbm, so the test does not depend on
		// how the platform derives it.
		assertEquals(lte.getDbm(), helper.getSignalStrength());
		// SNR is the cell's RSSNR, 12, and RSSI is -71, as built above.
		assertEquals(12, helper.getSignalSNR());
		assertEquals(-71, helper.getRssi());
	}
}
