/*
 * Shows one Bluetooth tracker's state and lets the user switch its sensor LED and download its
 * stored log. onCreate reads the device from the JSON extra written by openScreen, builds a
 * Tracker from part of the MAC, starts the connect service and registers the inner BusListener;
 * after that, bus events drive the work. OnDeviceReady sends the SIZE, DATE, META and TRACE
 * queries, onDataReiceveParse routes each reply to a per-command handler, and the ALLDONE reply
 * settles the buttons. The fields occupiedSize, sensorIsOn, metaData and tracker carry results
 * between handlers, and a DUMP reply needs an earlier META reply because the saved file starts
 * with the metadata bytes. notifyPraulog pushes status changes to the server, and onDestroy stops
 * the service, the bus listener and location updates.
 */
package com.peltania.gui.screens.device;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.config.server.CommandsType;
import com.peltania.gui.base.BaseScreenIntercom;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screens.interview.InterviewScreen;
import com.peltania.logic.bluetooth.manager.DeviceConnectManager;
import com.peltania.logic.bluetooth.models.DiscoveredBluetoothDevice;
import com.peltania.logic.bluetooth.service.DeviceConnectService;
import com.peltania.logic.bluetooth.service.models.OnDeviceBatteryLevelChanged;
import com.peltania.logic.bluetooth.service.models.OnDeviceConnected;
import com.peltania.logic.bluetooth.service.models.OnDeviceConnecting;
import com.peltania.logic.bluetooth.service.models.OnDeviceDataReceived;
import com.peltania.logic.bluetooth.service.models.OnDeviceDataReceivedDone;
import com.peltania.logic.bluetooth.service.models.OnDeviceDataReceivedProgress;
import com.peltania.logic.bluetooth.service.models.OnDeviceDataReceivedStart;
import com.peltania.logic.bluetooth.service.models.OnDeviceDataSend;
import com.peltania.logic.bluetooth.service.models.OnDeviceDisconected;
import com.peltania.logic.bluetooth.service.models.OnDeviceDisconecting;
import com.peltania.logic.bluetooth.service.models.OnDeviceLedStateChanged;
import com.peltania.logic.bluetooth.service.models.OnDeviceReady;
import com.peltania.logic.bus.AppBusListener;
import com.peltania.logic.bus.AppBusProvider;
import com.peltania.logic.manager.AppErrorManager;
import com.peltania.logic.manager.AppFileManager;
import com.peltania.logic.models.MobileUpdateResponse;
import com.peltania.logic.models.Trace;
import com.peltania.logic.models.Tracker;
import com.peltania.logic.models.post.MobileUpdateBody;
import com.peltania.logic.observers.api.MobileUpdateObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.observers.general.SaveLogFileObserver;
import com.peltania.logic.preferences.LocationPreferences;
import com.peltania.logic.services.analitycs.AnalyticsTracker;
import com.peltania.utils.connection.AppConnectionCheck;
import com.peltania.utils.gson.AppGson;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomContent;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mumayank.com.airlocationlibrary.AirLocation;

import no.nordicsemi.android.ble.data.Data;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class DeviceDetailsScreen extends BaseScreenIntercom {

    @BindView(R.id.item_circle) AppCompatImageView itemCircle;
    @BindView(R.id.device_button_image) ImageView deviceButtonImage;
    @BindView(R.id.device_info) AppCompatTextView deviceInfo;
    @BindView(R.id.device_button) AppCompatButton deviceButton;
    @BindView(R.id.device_download) AppCompatButton deviceDownload;
    @BindView(R.id.device_download_progress) ProgressBar deviceDownloadProgress;
    @BindView(R.id.device_memory_progress) CircularProgressBar deviceMemoryProgress;
    @BindView(R.id.device_memory_state) AppCompatImageView deviceMemoryIcon;
    @BindView(R.id.device_memory_status) AppCompatTextView deviceMemoryStatus;
    @BindView(R.id.device_battery_progress) CircularProgressBar deviceBatteryProgress;
    @BindView(R.id.device_battery_state) AppCompatImageView deviceBatteryIcon;
    @BindView(R.id.device_battery_status) AppCompatTextView deviceBatteryStatus;
    @BindView(R.id.help_icon) ImageView helpIcon;
    /**
     * Request code for the DeviceDFUNeeded screen; onActivityResult matches on it and only logs
     * the outcome.
     */
    static final int DFU_PROPOSED = 0;
    /**
     * Firmware versions from this value up to, but not including, NEXT_FW_VERSION trigger the DFU
     * prompt in checkForDFU. So 11 through 16 prompt, and 10 or 17 do not.
     */
    static final int MIN_VERSION_FOR_DFU = 11;
    static final int NEXT_FW_VERSION = 17;

   /**
    * True from the LED-on event until an ALLDONE reply resets it. The LED-off event does not clear
    * it; the status re-query it triggers does. The memory and battery warnings are shown only
    * while it is false, so switching the sensor off is never blocked.
    */
   private boolean sensorIsOn;
   /**
    * Last size reported by the SIZE reply (or 0 after ERASE or a finished DUMP). It feeds the
    * remaining-time formula, the download button state, the download progress maximum and the
    * InterviewScreen extra.
    */
   private int occupiedSize;
   /**
    * Equals 4,194,304. Multiplied by 330 it gives 1,384,120,320, which still fits in an int, so
    * the remaining-time formula does not overflow while occupiedSize stays between 0 and this
    * value.
    */
   private final int  maxMemory = 512 * 8 * 1024;
   private BusListener busListener;
   private ObjectAnimator connectRotateAnimation;
   /**
    * Raw META reply. receivedCommandDump reads it without a null check, so a META reply must
    * arrive before any DUMP data.
    */
   private Data metaData;
   /**
    * Single Tracker sent in every server update. Status and traces set on it stay in place for
    * later updates, because notifyPraulog only overwrites them with non-null values.
    */
   private Tracker tracker;
   private AirLocation airLocation;
   private DiscoveredBluetoothDevice discoveredBluetoothDevice;

    /**
     * Serializes the device to JSON under EXTRA_DEVICE, the same key onBundle reads back. A null
     * activity starts nothing.
     */
    public static void openScreen(AppCompatActivity compactActivity, DiscoveredBluetoothDevice discoveredBluetoothDevice) {
        if (compactActivity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_DEVICE", AppGson.getInstance().objectToJson(discoveredBluetoothDevice));
            Intent intent = new Intent(compactActivity, DeviceDetailsScreen.class);
            intent.putExtras(bundle);
            compactActivity.startActivity(intent);
        }
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
          // Rebuilds the device from the JSON written by openScreen. onCreate dereferences this
          // field in initTracker and in the service start, so it must be set before onCreate
          // reaches those calls.
          discoveredBluetoothDevice = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_DEVICE"), DiscoveredBluetoothDevice.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_details_screen);
        // Binding must follow setContentView and come before addInititems, because the animator
        // there targets the bound itemCircle view.
        ButterKnife.bind(this);
        addInitActionBar();
        // Also creates busListener, so it must run before onRegisterParentBus, which would
        // otherwise register null.
        addInititems();
        addLedSwitch(discoveredBluetoothDevice);
        addDeviceDownload();
        presentIntercomOnBoarding();
        initTracker(discoveredBluetoothDevice);
        startLocation();
        onRegisterParentBus(getBusListener());
        // Starts the connection only after the listener is registered, so the first connected and
        // ready events reach this screen.
        DeviceConnectService.startConnectService(this, discoveredBluetoothDevice.getMacAddress());
        Intercom.client().logEvent("on_tracker_view");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Derives the tracker id and MAC value from the device MAC. Colons are stripped, the first
     * four hex digits are dropped and the rest is parsed as base 16. For the twelve digits
     * 0123456789AB, the kept part 456789AB parses to 1164413355. A MAC shorter than four digits
     * after stripping makes substring throw.
     */
    private void initTracker(DiscoveredBluetoothDevice discoveredBluetoothDevice) {
        String persnalMAC = discoveredBluetoothDevice.getMacAddress();
        persnalMAC = persnalMAC.replace(":", "");
        persnalMAC = persnalMAC.substring( 4 );
        tracker = new Tracker();
        tracker.setId(Long.parseLong( persnalMAC, 16 ) );
        tracker.setMac(Long.parseLong( persnalMAC, 16 ) );
    }

    private void startLocation() {
        // Each success stores only the newest location in the list (the last element).
        // notifyPraulog reads it back from LocationPreferences, and a failure is ignored, so
        // updates may go out without a location.
        airLocation = new AirLocation(AppApplication.getCompactActivity(), new AirLocation.Callback() {
            @Override
            public void onSuccess(ArrayList<Location> list) {
                if(list.size() > 0){
                    LocationPreferences.getInstance().saveLastLocation(list.get(list.size() - 1));
                }
            }
            @Override
            public void onFailure(AirLocation.LocationFailedEnum locationFailedEnum) { }
        }, false, 5000L, "");
        airLocation.start();
    }

    private void addInitActionBar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar, getString(R.string.device_details_sensor) + " " + discoveredBluetoothDevice.getName(), true);
    }

    private void addInititems() {
        // Spins the circle one full turn every 600 ms, repeating until the LED-off event cancels
        // it.
        connectRotateAnimation = ObjectAnimator.ofFloat(itemCircle, "rotation", 0f, 360f);
        connectRotateAnimation.setDuration(600);
        connectRotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        busListener = new BusListener();
    }

    /**
     * The click handler runs the memory and battery checks, which may end in an LED toggle. The
     * button starts disabled and is enabled by the ALLDONE, TRACE or LED-on handling.
     */
    private void addLedSwitch(DiscoveredBluetoothDevice device) {
        if(device != null ) {
            deviceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Intercom.client().logEvent("click_on_sensor_button");
                    if (AppApplication.getServiceLocalBinder() != null && AppApplication.getServiceLocalBinder().getDeviceConnectManager() != null ) {
                        lowMemoryAndBatteryCheck();
                    }
                }
            });
            deviceButton.setEnabled(false);
        }
    }

    /**
     * Uses the same remaining-time formula as addDeviceStatus, on the last reported size. For an
     * occupiedSize of 3,500,000: (4,194,304 - 3,500,000) * 330 / 4,194,304 = 54, which is below
     * 60, so only the warning shows. Its OK button changes nothing, so the LED is not switched on.
     */
    private void lowMemoryAndBatteryCheck(){
        if((maxMemory - occupiedSize) * 330 / maxMemory < 60 && !sensorIsOn){
            AppDialogs.getInstance().general(
                    getString(R.string.device_details_lowmemory_warning_title),
                    getString(R.string.device_details_lowmemory_warning_message))
                    .isCancelable(true)
                    .withPositiveButtonListener(getString(R.string.button_ok), new AppDialogs.OnButtonClickListener() {
                        @Override
                        public void onClick() { }
                    }).show();
        }else{
            lowBatteryCheck();
        }
    }

    /**
     * The battery percentage comes from the battery-level event. Below 10 with the sensor off, the
     * dialog's confirm button still switches the LED, so the user can override the warning.
     * Otherwise the toggle is sent directly.
     */
    private void lowBatteryCheck(){
        if(tracker.getBatteryPercentage() < 10 && !sensorIsOn){
            AppDialogs.getInstance().general(
                    getString(R.string.device_details_lowbattery_warning_title),
                    getString(R.string.device_details_lowbattery_warning_message))
                    .isCancelable(true)
                    .withPositiveButtonListener(getString(R.string.device_details_lowbattery_confirm), new AppDialogs.OnButtonClickListener() {
                        @Override
                        public void onClick() {
                            AppApplication.getServiceLocalBinder().getDeviceConnectManager().turnOnOffTheLed(!sensorIsOn);
                        }
                    })
                    .withNegativeButtonListener(getString(R.string.button_close), new AppDialogs.OnButtonClickListener() {
                        @Override
                        public void onClick() { }
                    }).show();
        }else{
            // Asks for the opposite of the current state. sensorIsOn itself changes only when the
            // LED event or ALLDONE arrives.
            AppApplication.getServiceLocalBinder().getDeviceConnectManager().turnOnOffTheLed(!sensorIsOn);
        }
    }

    /**
     * Starts disabled with the unfilled style; ALLDONE enables it when occupiedSize is above 0.
     */
    private void addDeviceDownload() {
        deviceDownload.setBackgroundResource(R.drawable.general_button_un_fill_selector);
        deviceDownload.setEnabled(false);
        deviceDownload.setVisibility(View.VISIBLE);
        deviceDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppApplication.getServiceLocalBinder() != null && AppApplication.getServiceLocalBinder().getDeviceConnectManager() != null) {
                    // While any command runs, a tap can only offer to leave the screen, and only
                    // when that command is DUMP. Taps during other commands do nothing.
                    if (AppApplication.getServiceLocalBinder().getDeviceConnectManager().isCommandInProgress()) {
                        if (AppApplication.getServiceLocalBinder().getDeviceConnectManager().getCommand().equals(CommandsType.DUMP.getCommand())) {
                            AppDialogs.getInstance().general(
                                    getString(R.string.device_details_download_cancel_title),
                                    getString(R.string.device_details_download_cancel_message))
                                    .isCancelable(false)
                                    .withPositiveButtonListener(getString(R.string.button_validate), new AppDialogs.OnButtonClickListener() {
                                        @Override
                                        public void onClick() {
                                            // Leaving is the only cancel offered. onDestroy then
                                            // stops the connect service.
                                            DeviceDetailsScreen.this.finish();
                                        }
                                    }).withNegativeButtonListener(getString(R.string.button_cancel), new AppDialogs.OnButtonClickListener() {
                                @Override
                                public void onClick() {
                                }
                            }).show();
                        }
                    }else {
                        // Sends DUMP and immediately opens InterviewScreen, passing the current
                        // occupiedSize. The dump replies keep arriving through the bus while that
                        // screen is on top.
                        AnalyticsTracker.getInstance().logDumpAttemptedEvent();
                        AppApplication.getServiceLocalBinder().getDeviceConnectManager().sendCommand(CommandsType.DUMP.getCommand());
                        displayInterViewScreen();
                    }
                }
            }
        });
    }

    private void presentIntercomOnBoarding(){
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Intercom.client().presentContent(new IntercomContent.Carousel(getString(R.string.intercom_on_boarding)));
            }
        });
    }

    /**
     * Stores the size and shows the remaining time as hours and minutes. With size 0: timeLeft =
     * 330, hours = 5, min = 30, giving "5 h30 " plus the status text. Under 60 the text shows
     * minutes only, with the failure color and the warning icon. The ring progress is always set
     * to 50, whatever the size.
     */
    private void addDeviceStatus(int occupied_size) {
        occupiedSize = occupied_size;
        int timeLeft = (maxMemory - occupied_size) * 330 / maxMemory;
        int hours = timeLeft / 60;
        int min = timeLeft % 60;
        deviceMemoryProgress.setProgress(50);
        deviceMemoryProgress.setStartAngle(-90);
        if (timeLeft < 60) {
            deviceMemoryProgress.setProgressBarColor(ColorUtils.getColor(R.color.general_failure_color));
            deviceMemoryIcon.setBackgroundResource(R.drawable.ic_warning);
            final String firstWord  = String.format( AppConfig.FORMAT_LOCALE,"%d min ", min);
            final String secondWord = getString(R.string.device_memory_status);
            deviceMemoryStatus.setText(firstWord + secondWord, TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) deviceMemoryStatus.getText();
            // Colors only the status text after the number, by spanning from the end of firstWord
            // to the end of the whole string.
            spannable.setSpan(new ForegroundColorSpan(0x80FFFFFF), firstWord.length(), firstWord.length() + secondWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            deviceMemoryProgress.setProgressBarColor(ColorUtils.getColor(R.color.general_success_color));
            deviceMemoryIcon.setBackgroundResource(R.drawable.ic_memory_ok);
            final String firstWord  = String.format( AppConfig.FORMAT_LOCALE,"%d h%d ", hours, min);
            final String secondWord = getString(R.string.device_memory_status);
            deviceMemoryStatus.setText(firstWord + secondWord, TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) deviceMemoryStatus.getText();
            spannable.setSpan(new ForegroundColorSpan(0x80FFFFFF), firstWord.length(), firstWord.length() + secondWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
    }

    /**
     * Queues four queries: SIZE, DATE (with the current UTC time in whole seconds), META and
     * TRACE. Their replies come back as OnDeviceDataReceived events. Nothing is sent while the
     * binder or the manager is missing.
     */
    private void addGetDeviceStatus() {
        if (AppApplication.getServiceLocalBinder() != null && AppApplication.getServiceLocalBinder().getDeviceConnectManager() != null) {
            AppApplication.getServiceLocalBinder().getDeviceConnectManager().sendCommand(CommandsType.SIZE.getCommand());
            // getMillis divided by 1000 turns milliseconds into epoch seconds, so
            // 1,700,000,000,500 ms is sent as 1700000000.
            AppApplication.getServiceLocalBinder().getDeviceConnectManager().sendCommand(CommandsType.DATE.getCommand() + " " + getDate().getMillis() / 1000);
            AppApplication.getServiceLocalBinder().getDeviceConnectManager().sendCommand(CommandsType.META.getCommand());
            AppApplication.getServiceLocalBinder().getDeviceConnectManager().sendCommand(CommandsType.TRACE.getCommand());
        }
    }

    /**
     * Called for every received packet. Start and end tag packets are only logged. Other packets
     * go to the handler for their command, and ALLDONE has no handler. Every command except
     * ALLDONE then puts the screen into the communicating state and disables both buttons. ALLDONE
     * restores them and decides whether a download is offered.
     */
    private void onDataReiceveParse(final Data data, final String command) {
        deviceInfo.setVisibility(View.VISIBLE);
        if(ConvertUtils.bytes2HexString(data.getValue()).equals(DeviceConnectManager.starHextTag)){
            LogUtils.i("Device: onDataSent: starTag");
        }else if(ConvertUtils.bytes2HexString(data.getValue()).equals(DeviceConnectManager.endHextTag)){
            LogUtils.i("Device: onDataSent: endTag");
        }else if (CommandsType.META.getCommand().equals(command)) {
            receivedCommandMeta(data);
        } else if (CommandsType.SIZE.getCommand().equals(command)) {
            receivedCommandSize(data);
        } else if (CommandsType.DATE.getCommand().equals(command)) {
            receivedCommandDate(data);
        } else if (CommandsType.DUMP.getCommand().equals(command)) {
            receivedCommandDump(data);
        } else if (CommandsType.TRACE.getCommand().equals(command)) {
            receivedCommandTrace(data);
        } else if (CommandsType.ERASE.getCommand().equals(command)) {
            receivedCommandErase();
        }
        // Checked separately from the chain above, because ALLDONE has no handler and only ends
        // the exchange.
        if (CommandsType.ALLDONE.getCommand().equals(command)) {
            // A nonzero size means there is data to download. An empty tracker instead gets the
            // firmware check and a disabled download button.
            if (occupiedSize > 0) {
                deviceDownload.setEnabled(true);
                deviceDownload.setBackgroundResource(R.drawable.general_button_selector);
                deviceDownload.setTextColor(ColorUtils.getColor(R.color.colorPrimaryText));
                deviceInfo.setText(getString(R.string.device_sensor_off));
                deviceInfo.setTextColor(ColorUtils.getColor(R.color.colorPrimaryText));
                deviceButton.setEnabled(true);
                itemCircle.setBackgroundResource(R.drawable.device_circle_off);
                deviceButtonImage.setImageResource(R.drawable.background_button_off);
                sensorIsOn = false;
            } else {
                checkForDFU();
                deviceDownload.setEnabled(false);
                deviceDownload.setBackgroundResource(R.drawable.general_button_un_fill_selector);
                deviceDownload.setTextColor(ColorUtils.getColor(R.color.general_txt_grey));
                deviceInfo.setText(getString(R.string.device_sensor_off));
                deviceInfo.setTextColor(ColorUtils.getColor(R.color.general_txt_grey));
                deviceButton.setEnabled(true);
                itemCircle.setBackgroundResource(R.drawable.device_circle_off);
                deviceButtonImage.setImageResource(R.drawable.background_button_off);
                sensorIsOn = false;
            }
        } else {
            deviceDownload.setEnabled(false);
            deviceDownload.setBackgroundResource(R.drawable.general_button_un_fill_selector);
            deviceDownload.setTextColor(ColorUtils.getColor(R.color.general_txt_grey));
            deviceInfo.setText(getString(R.string.device_details_communicating));
            deviceInfo.setTextColor(ColorUtils.getColor(R.color.general_txt_grey));
            deviceButton.setEnabled(false);
            deviceButtonImage.setImageResource(R.drawable.background_button_off_downloading);
            itemCircle.setBackgroundResource(R.drawable.device_circle_communicate);
        }
    }

    /**
     * Keeps the whole META reply for the dump file and reads the firmware version from byte 12. A
     * reply of exactly 12 bytes yields version 0, since copyOfRange pads with zeros. A shorter
     * reply throws, so the version and the "identified" update are skipped while metaData stays
     * set. The byte is signed, so values of 0x80 and above become negative.
     */
    private void receivedCommandMeta(Data data) {
        if(data.getValue() == null) return;
        metaData = data;
        try {
            byte[] slice = Arrays.copyOfRange(metaData.getValue(), 12, 13);
            Data fwData = new Data(slice);
            byte fwVersion = fwData.getByte(0);
            tracker.setFwVersion((int) fwVersion);
            notifyPraulog("identified", null);
        }
        catch (Exception e)  {
            LogUtils.e(e.getMessage() );
        }
    }

    /**
     * Reads a little-endian 32-bit size from offset 0. An empty tracker gets an ERASE, whose reply
     * calls addDeviceStatus(0) again. The display is updated in either case.
     */
    private void receivedCommandSize(Data data) {
        if(data.getValue() == null) return;
        int size = data.getIntValue(Data.FORMAT_UINT32_LE, 0);
        LogUtils.i("Device: Size: " + size );
        if (size == 0) AppApplication.getServiceLocalBinder().getDeviceConnectManager().sendCommand(CommandsType.ERASE.getCommand());
        addDeviceStatus(size);
    }

    /**
     * Only logs the tracker's reply to the DATE command; no state changes.
     */
    private void receivedCommandDate(Data data) {
        if(data.getValue() == null || data.getValue().length <= 0) return;
        int date = data.getIntValue(Data.FORMAT_SINT32_LE,0);
        LogUtils.i("Device: Date: " + date);
    }

    /**
     * Saves the metadata bytes followed by the dump bytes as one file, named by the tracker id in
     * hex plus the current millis, e.g. "456789ab_<millis>.mlog". A 20-byte META and a 1000-byte
     * dump give 1020 bytes.
     */
    private void receivedCommandDump(Data data) {
        String fileName = Long.toHexString(tracker.getId()) + "_" + System.currentTimeMillis() + ".mlog";
        byte[] metaDataValue = metaData.getValue();
        byte[] dataValue = data.getValue();
        ByteBuffer buffer = ByteBuffer.wrap(new byte[metaDataValue.length + dataValue.length]);
        buffer.put(metaDataValue);
        buffer.put(dataValue);
        byte[] data_totes = buffer.array();

        new SaveLogFileObserver(fileName, data_totes, new UserInterfaceCallback<File>() {
            @Override
            public void onLoadStart() { }

            @Override
            public void onLoadDone() { }

            // Once the file is saved, the tracker is erased, the status becomes "uploading" and
            // pending log files are uploaded. The upload result string is sent on as the next
            // status, or "uploadingFail" on failure.
            @Override
            public void onSuccess(final File file) {
                AnalyticsTracker.getInstance().logDumpReceivedEvent();
                if (AppApplication.getServiceLocalBinder() != null && AppApplication.getServiceLocalBinder().getDeviceConnectManager() != null) {
                    AppApplication.getServiceLocalBinder().getDeviceConnectManager().sendCommand(CommandsType.ERASE.getCommand());
                }
                notifyPraulog("uploading", null);
                AnalyticsTracker.getInstance().logSyncProcess("uploading");
                AppFileManager.getInstance().readLogFilesAndUploadIfExist(new UserInterfaceCallback<String>() {
                    @Override
                    public void onLoadStart() { }

                    @Override
                    public void onLoadDone() { }

                    @Override
                    public void onSuccess(final String httpCallback) {
                        notifyPraulog(httpCallback, null);
                        AnalyticsTracker.getInstance().logSyncProcess(httpCallback);
                    }

                    @Override
                    public void onFailure(final Throwable throwable) {
                        notifyPraulog("uploadingFail", null);
                        AnalyticsTracker.getInstance().logSyncProcess("uploadingFail");

                    }
                });
            }

            @Override
            public void onFailure(final Throwable throwable) {
                onShowError(throwable);
            }
        }).startObserver(this);
    }

    /**
     * Parses 5-byte records into Trace objects and sends them in one update, only when a network
     * connection is reported. The button is re-enabled either way.
     */
    private void receivedCommandTrace(Data data) {
        if (data != null && data.getValue() != null && AppConnectionCheck.isConnection()) {
            int index = 0;
            List<Trace> traces = new ArrayList<>();
            // Each record: 4-byte timestamp followed by 1-byte transition
            while(index < data.size()) {
                // copyOfRange pads with zeros past the end, so a trailing partial record is read
                // with zeros instead of throwing.
                byte[] _timestamp = Arrays.copyOfRange(data.getValue(), index,index + 4);
                Data timestamp = new Data(_timestamp);
                Integer date =  timestamp.getIntValue(Data.FORMAT_UINT32_LE, 0);
                index += 4;
                byte[] _transition = Arrays.copyOfRange(data.getValue(), index,index+ 1);

                Data transition = new Data(_transition);
                byte tracker_transition = transition.getByte(0);
                // The 1000L factor makes the seconds-to-milliseconds product a long, so large
                // timestamps do not overflow int arithmetic.
                DateTime dateTime = new DateTime(1000L * date, DateTimeZone.UTC );
                String formatterDate = dateTime.toString(DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss"));
                // Turns the formatted UTC time into "yyyy-MM-ddTHH:mm:ssZ" form by replacing the
                // space with T and appending Z.
                formatterDate = formatterDate.replace(" ", "T");
                formatterDate += "Z";
                Trace trace = new Trace();
                trace.setHappeningDate(formatterDate);
                trace.setTrackerTransition(tracker_transition);
                traces.add(trace);
                index += 1;

            }
            notifyPraulog(null, traces);
        }
        deviceButton.setEnabled(true);
    }

    private void receivedCommandErase() {
        addDeviceStatus(0);
    }

    private DateTime getDate() {
        return new DateTime(System.currentTimeMillis(), DateTimeZone.UTC);
    }

    private void onRegisterParentBus(final BusListener listener) {
        AppBusProvider.getInstance().registerBus(listener);
    }

    private void onUnRegisterParentBus(final BusListener listener) {
        AppBusProvider.getInstance().unregisterBus(listener);
    }

    private BusListener getBusListener() {
        return busListener;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the download button: back is intercepted only while a DUMP is in progress,
        // and then leaving needs confirmation. Any other state goes straight back.
        if (AppApplication.getServiceLocalBinder() != null && AppApplication.getServiceLocalBinder().getDeviceConnectManager() != null && AppApplication.getServiceLocalBinder().getDeviceConnectManager().isCommandInProgress()){
            if (AppApplication.getServiceLocalBinder().getDeviceConnectManager().getCommand().equals(CommandsType.DUMP.getCommand())){
                AppDialogs.getInstance().general(
                        getString(R.string.device_details_download_cancel_title),
                        getString(R.string.device_details_download_cancel_message))
                        .isCancelable(false)
                        .withPositiveButtonListener(getString(R.string.button_validate), new AppDialogs.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                DeviceDetailsScreen.this.finish();
                            }
                        }).withNegativeButtonListener(getString(R.string.button_cancel), new AppDialogs.OnButtonClickListener() {
                            @Override
                            public void onClick() { }
                        }).show();
            }else{
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }
    @Override
    public void onDestroy() {
        // Stopping the service, unregistering and stopping location all happen on every destroy,
        // including the finish() calls from the dialogs and from the disconnect handler.
        super.onDestroy();
        DeviceConnectService.stopConnectService(this);
        onUnRegisterParentBus(getBusListener());
        if (airLocation != null) {
            airLocation.stopLocationUpdates();
        }
    }

    /**
     * Builds a server update around the shared tracker. A null status or null traces keeps the
     * tracker's previous value. Longitude is passed before latitude when a saved location exists.
     * The body is sent only after the messaging token arrives; no failure listener is attached, so
     * a failed token fetch sends nothing.
     */
    private void notifyPraulog(String status, List<Trace> traces){
        if(status != null){
            tracker.setStatus(status);
        }
        if(traces != null){
            tracker.setTraces(traces);
        }
        List<Tracker> trackers = new ArrayList<>();
        trackers.add(tracker);
        final MobileUpdateBody body = new MobileUpdateBody();
        if(LocationPreferences.getInstance().getLastLocation() != null){
            body.setLocation(    LocationPreferences.getInstance().getLastLocation().getLongitude(),
                                 LocationPreferences.getInstance().getLastLocation().getLatitude());
        }
        body.setTrackers(trackers);
        body.setOs("a");
        body.setVersion("4.1.19");
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(final String registrationId) {
                body.setRegistrationId(registrationId);
                new MobileUpdateObserver(body, new UserInterfaceCallback<MobileUpdateResponse>() {
                    @Override
                    public void onLoadStart() { }
                    @Override
                    public void onLoadDone() { }
                    @Override
                    public void onSuccess(MobileUpdateResponse response) { }
                    @Override
                    public void onFailure(Throwable throwable) {
                        // Only failures are handled, and they go to the app error manager; a
                        // successful response is ignored.
                        AppErrorManager.getInstance().errorManager(throwable);
                    }
                }).startObserver();
            }
        });
    }

    /**
     * Reached only from ALLDONE on an empty tracker, so the prompt never interrupts a pending
     * download. It needs the firmware version set by a META reply, because intValue is called on
     * it.
     */
    private void checkForDFU(){
        LogUtils.i("Checking for DFU, version " + tracker.getFwVersion());
        if(tracker.getFwVersion().intValue() >= MIN_VERSION_FOR_DFU && tracker.getFwVersion().intValue() < NEXT_FW_VERSION){
            Intent intent = new Intent(this, DeviceDFUNeeded.class);
            intent.putExtra("tracker_mac", discoveredBluetoothDevice.getMacAddress());
            intent.putExtra("tracker_name", discoveredBluetoothDevice.getName());
            startActivityForResult(intent,DFU_PROPOSED);
        }
    }

    /**
     * Passes the size from the last SIZE reply, read before any dump progress changes it.
     */
    private void displayInterViewScreen() {
        Intent intent = new Intent(this, InterviewScreen.class);
        intent.putExtra("EXTRA_DUMP_SIZE", occupiedSize);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == DFU_PROPOSED){
            if (resultCode == Activity.RESULT_OK) {
                LogUtils.i("DFU Finally concluded");
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                LogUtils.i("DFU Postponed");
            }
        }
    }

    /**
     * Subscribers for the connect-service events. All are delivered on the main thread, so they
     * update views directly. The start event uses MAIN_ORDERED, so it is queued in posting order
     * and not delivered inline.
     */
    private class BusListener extends AppBusListener {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(final OnDeviceConnected event) {
            notifyPraulog("paired", null);
        }

        /**
         * The connection is usable only from here on, so the status queries are sent here and not
         * on connect.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(final OnDeviceReady event) {
            addGetDeviceStatus();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(final OnDeviceConnecting event) { }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(final OnDeviceDisconecting event) { }

        /**
         * Leaves the screen on disconnect unless it is already finishing. While a command is
         * running, the user must confirm first, and the confirmation also recreates the activity
         * then on top.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(final OnDeviceDisconected event) {
            if (event != null && !DeviceDetailsScreen.this.isFinishing()) {
                if (AppApplication.getServiceLocalBinder().getDeviceConnectManager().isCommandInProgress()){
                    AppDialogs.getInstance().general(
                            getString(R.string.device_details_disconnected_title),
                            getString(R.string.device_details_disconnected_message))
                            .isCancelable(false)
                            .withPositiveButtonListener(getString(R.string.button_validate), new AppDialogs.OnButtonClickListener() {
                                @Override
                                public void onClick() {
                                    notifyPraulog("unpaired", null);
                                    DeviceDetailsScreen.this.finish();
                                    ActivityUtils.getTopActivity().recreate();
                                }
                            }).show();
                }else{
                    notifyPraulog("unpaired", null);
                    DeviceDetailsScreen.this.finish();
                }
            }
        }

        /**
         * Stores the level for lowBatteryCheck and shows it. Below 10 the ring, icon and text
         * switch to the warning look.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(final OnDeviceBatteryLevelChanged event) {
            if (event != null) {
                tracker.setBatteryPercentage(event.getLevel());
                deviceBatteryProgress.setProgress(50);
                deviceBatteryProgress.setStartAngle(-90);
                if (event.getLevel() < 10) {
                    deviceBatteryProgress.setProgressBarColor(ColorUtils.getColor(R.color.general_failure_color));
                    deviceBatteryIcon.setBackgroundResource(R.drawable.ic_warning);
                    deviceBatteryStatus.setText(getString(R.string.device_battery_low));
                } else {
                    deviceBatteryProgress.setProgressBarColor(ColorUtils.getColor(R.color.general_success_color));
                    deviceBatteryIcon.setBackgroundResource(R.drawable.ic_battery_ok);
                    deviceBatteryStatus.setText(getString(R.string.device_battery_high));
                }

            }
        }

        /**
         * Off: the button stays disabled and the animation stops until the re-queried status ends
         * in ALLDONE, which also clears sensorIsOn. On: the flag is set, the spinner starts and
         * downloading is blocked.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(final OnDeviceLedStateChanged event) {
            if (event != null) {
                if(!event.isOn()){
                    deviceButton.setEnabled(false);
                    connectRotateAnimation.cancel();
                    addGetDeviceStatus();
                }else{
                    deviceButton.setEnabled(true);
                    sensorIsOn = true;
                    deviceButtonImage.setImageResource(R.drawable.background_button_on);
                    itemCircle.setBackgroundResource(R.drawable.device_circle_on);
                    connectRotateAnimation.start();
                    deviceInfo.setText(getString(R.string.device_sensor_on));
                    deviceInfo.setTextColor(ColorUtils.getColor(R.color.general_success_color));
                    deviceDownload.setEnabled(false);
                    deviceDownload.setBackgroundResource(R.drawable.general_button_un_fill_selector);
                }
            }
        }


        /**
         * Reports the sync and erase steps to the server when those commands are sent, before any
         * reply arrives.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(final OnDeviceDataSend event) {
                if(event != null && event.getCommand().equals(CommandsType.DUMP.getCommand())) {
                    notifyPraulog("synchronizing", null);
                }

                if(event != null && event.getCommand().equals(CommandsType.ERASE.getCommand())) {
                    notifyPraulog("erasing", null);
                }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(final OnDeviceDataReceived event) {
            if (event != null) {
                onDataReiceveParse(event.getData(), event.getCommand());
            }
        }

        /**
         * Sizes the download bar from occupiedSize, so the per-chunk sizes from the progress event
         * are measured against the last SIZE reply.
         */
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(final OnDeviceDataReceivedStart event) {
            if (event != null) {
                if (event.getCommand().equals(CommandsType.DUMP.getCommand())) {
                    deviceDownload.setText(getString(R.string.button_cancel));
                    deviceInfo.setText(getString(R.string.device_details_download_progress));
                    deviceInfo.setTextColor(ColorUtils.getColor(R.color.general_txt_grey));
                    deviceDownloadProgress.setVisibility(View.VISIBLE);
                    deviceDownloadProgress.setMax(occupiedSize);
                    deviceButton.setEnabled(false);
                    deviceButtonImage.setImageResource(R.drawable.background_button_off_downloading);
                    itemCircle.setBackgroundResource(R.drawable.device_circle_communicate);
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(final OnDeviceDataReceivedProgress event) {
            if (event !=  null){
                if (event.getCommand().equals(CommandsType.DUMP.getCommand())) {
                    deviceDownloadProgress.setProgress(event.getSize());
                    // mutate() gives this bar its own drawable, so the green tint does not spread
                    // to other views sharing the same drawable.
                    Drawable draw = deviceDownloadProgress.getProgressDrawable().mutate();
                    draw.setColorFilter(getResources().getColor(R.color.general_success_color), PorterDuff.Mode.SRC_IN);
                    deviceDownloadProgress.setProgressDrawable(draw);
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(final OnDeviceDataReceivedDone event) {
            if (event != null) {
                if (event.getCommand().equals(CommandsType.DUMP.getCommand())) {
                    deviceDownload.setText(getString(R.string.device_details_download_session));
                    deviceDownload.setTextColor(ColorUtils.getColor(R.color.general_txt_grey));
                    deviceDownloadProgress.setVisibility(View.INVISIBLE);
                    // The dump is treated as emptying the tracker, so later memory checks and
                    // InterviewScreen extras see 0 until the next SIZE reply.
                    occupiedSize = 0;
                    deviceButton.setEnabled(true);
                    deviceButtonImage.setImageResource(R.drawable.background_button_off);
                    itemCircle.setBackgroundResource(R.drawable.device_circle_off);
                }

            }
        }
    }
}
