/*
 * Robolectric tests of NetworkTestUtil's static status helpers. Network state is set through
 * shadows of the connectivity and telephony services, then the helpers' texts and numbers are
 * checked. The quality-band test pins each boundary value.
 */
package com.sdk.profiling.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private ShadowConnectivityManager connectivity() {
		return shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
	}

	/**
	 * Builds an available NetworkInfo whose detailed state matches its state, so the helpers see
	 * consistent values.
	 */
	private static NetworkInfo network(int type, NetworkInfo.State state) {
		NetworkInfo.DetailedState detail = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
				: state == NetworkInfo.State.CONNECTING ? NetworkInfo.DetailedState.CONNECTING
						: NetworkInfo.DetailedState.DISCONNECTED;
		return ShadowNetworkInfo.newInstance(detail, type, 0, true, state);
	}

	@Test
	public void networkTypeNamesKnownTypesAndCallsNewOnesUnknown() {
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		assertEquals("LTE", NetworkTestUtil.networkType(app));
		shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_NR);
		// NR is not among the types the helper names, so it falls back to "Unknown".
		assertEquals("Unknown", NetworkTestUtil.networkType(app));
	}

	@Test
	public void availabilityNeedsAConnectedActiveNetwork() {
		connectivity().setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
		assertTrue(NetworkTestUtil.isNetworkAvailable(app));
		connectivity().setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING));
		// Only a CONNECTED active network counts; CONNECTING does not.
		assertFalse(NetworkTestUtil.isNetworkAvailable(app));
		connectivity().setActiveNetworkInfo(null);
		// With no active network at all, the result is false rather than an error.
		assertFalse(NetworkTestUtil.isNetworkAvailable(app));
	}

	@Test
	public void wifiOrMobilePrefersMobile() {
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
		assertEquals("No connection", NetworkTestUtil.isWifiOrMobileNetwork(app));
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING));
		// A Wi-Fi that is only CONNECTING already counts here, unlike in isNetworkAvailable.
		assertEquals("Wifi", NetworkTestUtil.isWifiOrMobileNetwork(app));
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED));
		// With mobile connected and Wi-Fi still connecting, the answer is Mobile, so mobile is
		// checked first.
		assertEquals("Mobile", NetworkTestUtil.isWifiOrMobileNetwork(app));
	}

	@Test
	public void strengthIsTheFirstCellsDbmOrZero() {
		// With no location permission and no cell info, the strength is 0.
		assertEquals(0, NetworkTestUtil.getStrength(app));
		// Fine location permission is granted so that the cell list can be read.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		CellInfo lte = CellInfoLteBuilder.newBuilder()
				.setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-97).build()).build();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setAllCellInfo(Collections.singletonList(lte));
		// The value is the first cell's dBm; for this LTE cell it equals RSRP -97.
		assertEquals(-97, NetworkTestUtil.getStrength(app));
	}

	@Test
	public void qualityBandsMeetAtTheirBounds() {
		// Bands: below -105 is "No coverage", -105 to -90 is "Bad", -89 to -80 is "OK", -79 to -65
		// is "Good", and -64 and above is "Excellent". For example, -90 is Bad and -89 is OK.
		assertEquals("No coverage", NetworkTestUtil.networkQuality(-106));
		assertEquals("Bad", NetworkTestUtil.networkQuality(-105));
		assertEquals("Bad", NetworkTestUtil.networkQuality(-100));
		assertEquals("Bad", NetworkTestUtil.networkQuality(-99));
		assertEquals("Bad", NetworkTestUtil.networkQuality(-90));
		assertEquals("OK", NetworkTestUtil.networkQuality(-89));
		assertEquals("OK", NetworkTestUtil.networkQuality(-80));
		assertEquals("Good", NetworkTestUtil.networkQuality(-79));
		assertEquals("Good", NetworkTestUtil.networkQuality(-65));
		assertEquals("Excellent", NetworkTestUtil.networkQuality(-64));
	}
}
