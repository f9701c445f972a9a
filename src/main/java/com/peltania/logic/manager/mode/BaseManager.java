package com.peltania.logic.manager.mode;

import com.peltania.logic.bluetooth.device.BleManager;
import com.peltania.logic.models.Trace;
import com.peltania.logic.models.local.TrackerDevice;
import com.peltania.logic.services.PraulogService;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

public class BaseManager {

    public interface DumpCallback {
        default void onStart(TrackerDevice trackerDevice) {
        }

        default void onDone(TrackerDevice trackerDevice){
        }

        default void onPublish(TrackerDevice trackerDevice){
        }
    }

    /**
     * Dump sequence:
     * Step1: Leds Off (only when they are on)
     * Step2: Date Set
     * Step3: Read metaAndTrace
     * Step4: ReadSizeAndBaterry
     *
     */
    protected List<Single<?>> getDumpOperations(BleManager bleDevice, TrackerDevice trackerDevice, boolean ledsAreOn) {

        // Operations are only built here, in dump order; nothing runs until the caller subscribes,
        // and the caller decides whether they run one after another.
        List<Single<?>> observablesOperation = new ArrayList<>();

        /* if the leds are on, switch them off first. STEP 1 */
        if (ledsAreOn) {
            // Marks the device off only after the tracker acknowledges, so a failed write leaves
            // the local flag unchanged.
            observablesOperation.add(bleDevice.ledOnOffRx(false).doOnSuccess(isOn -> trackerDevice.setOn(false)));
        }
        //set the Tracker date
        observablesOperation.add(bleDevice.dateSetRx());

        //read the Meta and the trace
        observablesOperation.add(bleDevice.metaAndTraceRx()
                .doOnSuccess(metaTrace -> {

                    //update the TrackerDevice object with the MetaData
                    trackerDevice.setMetaData(metaTrace.meta.getValue());

                    //extract all trace contained in the trace
                    byte[] traceCodeBytes = metaTrace.trace != null && metaTrace.trace.getValue() != null ? metaTrace.trace.getValue() : new byte[0];
                    // A missing trace or missing trace value becomes an empty array, so parsing
                    // never receives null.
                    List<Trace> traces = PraulogService.INSTANCE.getTraces(traceCodeBytes);

                    //notify the traces as "trace" and as "synchronizing"
                    PraulogService.INSTANCE.notifyPraulog(trackerDevice, "trace", traces);
                    // The same parsed list is sent under both labels; "trace" is sent first.
                    PraulogService.INSTANCE.notifyPraulog(trackerDevice, "synchronizing", traces);

                }));

        //read the TrackerMemorySize and Battery
        observablesOperation.add(bleDevice.sizeAndBatteryRx()
                .doOnSuccess(sizeAndBattery -> {
                    // Memory and battery are read last, after the trace read, so the values
                    // describe the tracker after the dump.
                    trackerDevice.setMemory(sizeAndBattery.size);
                    trackerDevice.setBattery(sizeAndBattery.battery);
                }));
        return observablesOperation;
    }
}
