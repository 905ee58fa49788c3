/*
 * A PhoneStateListener that copies the newest signal reading into three fields, which
 * DeviceProfileHelper's getters read. Each callback overwrites all three, so they always describe
 * the same reading.
 */
package com.sdk.profiling.util;

import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import java.util.List;

/**
 * Keeps the latest signal reading: its strength in dBm, and for LTE its signal-to-noise ratio and
 * RSSI (for GSM its RSSI). Each is 0 before the first reading.
 */
public class NetworkPhoneStateListener extends PhoneStateListener {
    private int strength;
    private int snr;
    private int rssi;

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // Clearing first means a reading with no cells, or of a type other than LTE or GSM, leaves
        // no values from the previous reading.
        strength = snr = rssi = 0;
        List<CellSignalStrength> cells = signalStrength.getCellSignalStrengths();
        if (cells.isEmpty()) {
            return;
        }
        // Only the first listed cell is used; any others are ignored.
        CellSignalStrength cell = cells.get(0);
        strength = cell.getDbm();
        // For LTE both values are set, e.g. a cell with RSSNR 12 and RSSI -71 gives snr 12 and
        // rssi -71. GSM gives only rssi, and other types keep both at 0.
        if (cell instanceof CellSignalStrengthLte) {
            snr = ((CellSignalStrengthLte) cell).getRssnr();
            rssi = ((CellSignalStrengthLte) cell).getRssi();
        } else if (cell instanceof CellSignalStrengthGsm) {
            rssi = ((CellSignalStrengthGsm) cell).getRssi();
        }
    }

    public int getStrength() {
        return strength;
    }

    public int getSnr() {
        return snr;
    }

    public int getRssi() {
        return rssi;
    }
}
