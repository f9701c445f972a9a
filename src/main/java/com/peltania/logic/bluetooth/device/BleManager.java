/*
 * Holds one BLE link to a single device address, tracks its lifecycle in a LiveData and runs
 * command and response exchanges with the device as RxJava Singles. The connection observer set in
 * the constructor posts each link event into liveState. connectMeteor and connectMeteorRx wait on
 * that LiveData until it reaches READY. Service discovery fills the characteristic fields, and
 * each operation checks connection and characteristics before building its request. A UART
 * exchange enables TX notifications, installs a merge callback that gathers packets between a
 * start marker and an end marker, then writes an ASCII command to RX. The merged payload completes
 * the Single, and the disconnect methods cancel the request queue, drop notification callbacks and
 * close the GATT.
 */
package com.peltania.logic.bluetooth.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.peltania.logic.bluetooth.device.monitor.BleGattMonitor;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import no.nordicsemi.android.ble.PhyRequest;
import no.nordicsemi.android.ble.callback.ReadProgressCallback;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.DataStream;
import no.nordicsemi.android.ble.observer.ConnectionObserver;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * {@link BleManager} implements a {@link no.nordicsemi.android.ble.BleManager} specifically designed for
 * interacting with the Meteor device. It provides methods for connecting, disconnecting, reconnecting,
 * and communicating with the device over BLE.
 * <p>
 * This class extends the functionality of the base {@link no.nordicsemi.android.ble.BleManager} class
 * by adding device-specific features.
 * <p>
 * It also includes callbacks for device connection events and error handling, as well as
 * notifications for UART communication.
 */
public class BleManager extends no.nordicsemi.android.ble.BleManager {
  /**
   * Holds the same UUID string as BLINKY_SERVICE_UUID, the service that isOptionalServiceSupported
   * looks up for the LED characteristic.
   */
  public static final UUID UART_SERVICE_DISCOVERY_UUID = UUID.fromString(
          "00001523-1212-efde-1523-785feabcd123");
  public static final UUID UART_SERVICE_DISCOVERY_UUID_DFU_TAG =
          UUID.fromString("0000FE59-0000-1000-8000-00805F9B34FB");
  /**
   * Tag passed to LogUtils for most messages from this class.
   */
  private static final String LOGS_TAG = "MeteorManager";
  /**
   * Only this service is required; isRequiredServiceSupported rejects a device that lacks it or
   * either of its two characteristics.
   */
  private static final UUID UART_SERVICE_UUID =
          UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
  /**
   * Commands such as "size", "meta", "trace", "erase", "dump" and "date …" are written here as the
   * bytes of their strings, without response.
   */
  private static final UUID UART_RX_CHAR_UUID =
          UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
  /**
   * Replies arrive as notifications on this characteristic; notifications are enabled anew at the
   * start of each UART exchange.
   */
  private static final UUID UART_TX_CHAR_UUID =
          UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
  private static final UUID BLINKY_SERVICE_UUID =
          UUID.fromString("00001523-1212-efde-1523-785feabcd123");
  /**
   * Read as a single unsigned byte in ledStatusRx and written with a one-byte opcode in
   * ledOnOffRx.
   */
  private static final UUID BLINKY_LED_CHAR_UUID =
          UUID.fromString("00001525-1212-efde-1523-785feabcd123");
  private static final UUID BATTERY_SERVICE_UUID =
          UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb");
  /**
   * Read in batteryRx as an unsigned 8-bit value at offset 0.
   */
  private static final UUID BATTERY_LEVEL_CHARACTERISTIC_UUID =
          UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb");
  /**
   * Compared against the hex text of each whole notification packet; an exact match marks where a
   * reply starts and is left out of the merged payload. It is public and mutable, so a change
   * affects every instance.
   */
  public static String starHexTag = "6F6E6D6C6B6A69686766656463626160";
  /**
   * A packet whose hex text matches this exactly ends the merge; it is not written into the
   * payload.
   */
  public static String endHexTag = "F0F1F2F3F4F5F6F7F8F9FAFBFCFDFEFF";
  /**
   * Sent as one-byte opcodes by ledOnOffRx; ledStatusRx reads back only 0x01 as on.
   */
  private static final byte STATE_OFF = 0;
  private static final byte STATE_ON = 1;
  /**
   * Receives the result of connectMeteor: onConnected once the link is READY, or onError on
   * failure or an inactive lifecycle.
   */
  private final ConnectCallback connectCallback;
  /**
   * Scopes the LiveData observers added here and is checked for STARTED when a connect completes.
   */
  private final LifecycleOwner owner;
  private final String macAddress;
  /**
   * Starts at NOT_CONNECTED and is only updated with postValue, so new values land later on the
   * main thread. A getValue right after a link event can still return the previous state.
   */
  public final MutableLiveData<STATE> liveState = new MutableLiveData<>(STATE.NOT_CONNECTED);
  /**
   * Null until service discovery finds the characteristic. The UART fields are also left null when
   * discovery fails.
   */
  @Nullable
  private BluetoothGattCharacteristic batteryCharacteristic;
  @Nullable
  private BluetoothGattCharacteristic rxCharacteristic;
  @Nullable
  private BluetoothGattCharacteristic txCharacteristic;
  @Nullable
  private BluetoothGattCharacteristic ledCharacteristic;

  /**
   * Stores the arguments before validating them, so a null owner, callback or an empty address
   * throws IllegalArgumentException after super(context) has already run. It then wires the GATT
   * monitor listener and the connection observer.
   */
  public BleManager(final Context context, final LifecycleOwner owner,
                    final String macAddress, final ConnectCallback connectCallback) {
    super(context);
    this.owner = owner;
    this.macAddress = macAddress;
    this.connectCallback = connectCallback;

    if (owner == null) {
      throw new IllegalArgumentException("LifecycleOwner cannot be null.");
    }
    if (macAddress == null || macAddress.isEmpty()) {
      throw new IllegalArgumentException("MAC Address cannot be null or empty.");
    }
    if (connectCallback == null) {
      throw new IllegalArgumentException("ConnectCallback cannot be null.");
    }

    // Registers a listener on the shared monitor each time a manager is built. The listener logs
    // every reported count and records a non-fatal Crashlytics exception above three. For example,
    // a count of 4 is recorded, while 3 is only logged.
    BleGattMonitor.getInstance().setListener(count -> {
      LogUtils.i("BleGattMonitor", "✅ Connections: " + count);
      if (count > 3) {
        FirebaseCrashlytics.getInstance().recordException(
                new Exception(
                        "⚠️ GATT connection limit reached: "
                                + count
                                + " Semaphore size is: 3"
                )
        );
      }
    });
    // Translates each base-manager link callback into one STATE value on liveState. connectMeteor
    // and connectMeteorRx rely on the READY, FAILED and DISCONNECTED values posted here.
    this.setConnectionObserver(new ConnectionObserver() {
      @Override
      public void onDeviceConnecting(
              @NonNull final BluetoothDevice device) {
        liveState.postValue(STATE.CONNECTING);
      }

      @Override
      public void onDeviceConnected(
              @NonNull final BluetoothDevice device) {
        liveState.postValue(STATE.CONNECTED);
        // The monitor is told about connects and disconnects by address. A failed connect only
        // posts FAILED and is not reported to it.
        BleGattMonitor.getInstance().onConnected(device.getAddress());
      }

      @Override
      public void onDeviceReady(
              @NonNull final BluetoothDevice device) {
        liveState.postValue(STATE.READY);
      }

      @Override
      public void onDeviceDisconnecting(
              @NonNull final BluetoothDevice device) {
        liveState.postValue(STATE.DISCONNECTING);
      }

      @Override
      public void onDeviceDisconnected(
              @NonNull final BluetoothDevice device, final int reason) {
        liveState.postValue(STATE.DISCONNECTED);
        BleGattMonitor.getInstance().onDisconnected(device.getAddress());
      }

      @Override
      public void onDeviceFailedToConnect(
              @NonNull final BluetoothDevice device, final int reason) {
        liveState.postValue(STATE.FAILED);
      }
    });
  }

  /**
   * Lets the base manager pass log messages of every priority, from VERBOSE up.
   */
  @Override
  public int getMinLogPriority() {
    return Log.VERBOSE;
  }

  /**
   * Runs during device initialization, before the link is reported ready. An MTU of 251 is
   * requested, and a rejection is only logged so initialization still completes with the default
   * MTU.
   */
  @Override
  protected void initialize() {
    requestMtu(251)
            .done(device -> LogUtils.i(LOGS_TAG, "✅ MTU negotiated to " + device))
            .fail((device, status) ->
                    LogUtils.e(LOGS_TAG, "⚠️ MTU request failed, ignoring and continuing..."))
            .enqueue();
  }

  /**
   * Called during service discovery; the base manager treats false as an unsupported device. Both
   * UART characteristics are cached here, and the result is true only when both exist.
   */
  @Override
  protected boolean isRequiredServiceSupported(@NonNull final BluetoothGatt gatt) {
    final var service = gatt.getService(UART_SERVICE_UUID);

    if (null != service) {
      rxCharacteristic = service.getCharacteristic(UART_RX_CHAR_UUID);
      txCharacteristic = service.getCharacteristic(UART_TX_CHAR_UUID);

      return rxCharacteristic != null && txCharacteristic != null;
    }
    return false;
  }

  /**
   * Fills the LED and battery fields when their services and characteristics exist. Returns true
   * when either service exists, even if its characteristic is missing; a missing characteristic
   * leaves the field unchanged because map turns the null into an empty Optional.
   */
  @Override
  protected boolean isOptionalServiceSupported(@NonNull final BluetoothGatt gatt) {
    final var ledService = Optional.ofNullable(gatt.getService(BLINKY_SERVICE_UUID));
    final var batteryService = Optional.ofNullable(gatt.getService(BATTERY_SERVICE_UUID));

    ledService
            .map(service -> service.getCharacteristic(BLINKY_LED_CHAR_UUID))
            .ifPresent(chr -> this.ledCharacteristic = chr);

    batteryService
            .map(service -> service.getCharacteristic(BATTERY_LEVEL_CHARACTERISTIC_UUID))
            .ifPresent(chr -> this.batteryCharacteristic = chr);

    return ledService.isPresent() || batteryService.isPresent();
  }

  /**
   * Builds and enqueues the connect request on the main thread, because the done handler may call
   * LiveData.observe, which must run on the main thread. The request retries once after 100 ms,
   * times out after 8000 ms, uses direct connection and prefers the 2M PHY with 1M allowed.
   */
  public void connectMeteor() {
    AndroidSchedulers.mainThread().scheduleDirect(() ->
            connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress))
                    .retry(1, 100)
                    .timeout(8000)
                    .useAutoConnect(false)
                    .usePreferredPhy(PhyRequest.PHY_LE_2M_MASK | PhyRequest.PHY_LE_1M_MASK)
                    .done(device -> {
                      // If the owner is below STARTED when the connection finishes, the link is
                      // closed and onError is reported.
                      if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        // liveState is written with postValue, so READY may not be visible yet
                        // when done fires. In that case the else branch waits for it.
                        if (STATE.READY.equals(liveState.getValue())) {
                          connectCallback.onConnected(this);
                        } else {
                          final var manager = this;

                          // Observer bound to owner: it removes itself and reports success on the
                          // first READY. If READY never arrives, it lives until owner is destroyed
                          // and no callback fires.
                          liveState.observe(owner, new Observer<STATE>() {
                            @Override
                            public void onChanged(STATE state) {
                              LogUtils.i(LOGS_TAG + ": " + state);
                              if (state == STATE.READY) {
                                liveState.removeObserver(this);
                                connectCallback.onConnected(manager);
                              }
                            }
                          });
                        }
                      } else {
                        // The link is torn down first, and onError is delivered from the
                        // disconnect completion.
                        disconnectMeteor(() -> connectCallback.onError(
                                new Throwable("Lifecycle is not active")));
                      }
                    })
                    .fail((device, code) -> {
                      // FAILED is posted explicitly, then the error reaches the caller only after
                      // disconnectMeteor has cancelled the queue and closed the GATT.
                      liveState.postValue(STATE.FAILED);
                      disconnectMeteor(() -> {
                        connectCallback.onError(new Throwable(
                                "⚠️ Connect Failed to: " + device.getAddress() + " code:" + code));
                        LogUtils.e(LOGS_TAG, "⚠️ Connect Failed to: "
                                + device.getAddress() + " code:" + code);
                      });
                    })
                    .enqueue());
  }

  /**
   * Rx form of connectMeteor. Nothing connects until subscription, and the whole Single fails with
   * a TimeoutException if it has not finished within 15 seconds. Errors go through tryOnError so a
   * failure after timeout or disposal is not rethrown as undeliverable.
   */
  public Single<BleManager> connectMeteorRx() {
    return Single.<BleManager>create(emitter ->
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
              connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress))
                      .retry(1, 100)
                      .timeout(8000)
                      .useAutoConnect(false)
                      .usePreferredPhy(PhyRequest.PHY_LE_2M_MASK | PhyRequest.PHY_LE_1M_MASK)
                      .done(device -> {
                        if (!owner.getLifecycle().getCurrentState().isAtLeast(
                                Lifecycle.State.STARTED)) {
                          // Unlike connectMeteor, this branch emits the error straight away and
                          // does not call disconnectMeteor.
                          emitter.tryOnError(new Throwable(
                                  "Lifecycle is not active"));
                          return;
                        }
                        if (STATE.READY.equals(liveState.getValue())) {
                          emitter.onSuccess(this);
                        } else {
                          final var manager = this;
                          // Besides waiting for READY, this observer ends the Single with an error
                          // on FAILED or DISCONNECTED, removing itself first so it fires at most
                          // once.
                          Observer<STATE> observer = new Observer<STATE>() {
                            @Override
                            public void onChanged(STATE state) {
                              if (state == STATE.READY) {
                                liveState.removeObserver(this);
                                emitter.onSuccess(manager);
                              } else if (state == STATE.FAILED || state == STATE.DISCONNECTED) {
                                liveState.removeObserver(this);
                                emitter.tryOnError(new Throwable(
                                        "Connection failed with state: " + state));
                              }
                            }
                          };
                          liveState.observe(owner, observer);
                          // On disposal, including the 15-second timeout, the observer is detached
                          // so it no longer holds the emitter.
                          emitter.setCancellable(() -> {
                            liveState.removeObserver(observer);
                          });
                        }
                      })
                      .fail((device, code) -> {
                        liveState.postValue(STATE.FAILED);
                        disconnectMeteor(() -> {
                          emitter.tryOnError(new Throwable(
                                  "⚠️ Connect Failed to: " + device.getAddress() + " code:" + code));
                          LogUtils.e(LOGS_TAG, "⚠️ Connect Failed to: "
                                  + device.getAddress() + " code:" + code);
                        });
                      })
                      .enqueue();
            })
    ).timeout(15, TimeUnit.SECONDS);
  }

  /**
   * Cleanup always cancels queued requests and drops notification callbacks on both UART
   * characteristics before anything else. If the link is already disconnected or disconnecting,
   * the callback runs and close follows at once. Otherwise the callback runs only after the
   * enqueued disconnect succeeds; disconnect registers no fail handler, so on failure the callback
   * never runs.
   */
  public void disconnectMeteor(@Nullable DisconnectCallback disconnectCallback) {
    AndroidSchedulers.mainThread().scheduleDirect(() -> {
      // Compared with BluetoothGatt state constants to pick the immediate path or the queued
      // disconnect.
      final var state = this.getConnectionState();
      if (BluetoothGatt.STATE_DISCONNECTED == state
              || BluetoothGatt.STATE_DISCONNECTING == state) {
        cancelQueue();
        if (txCharacteristic != null) {
          removeNotificationCallback(txCharacteristic);
        }
        if (rxCharacteristic != null) {
          removeNotificationCallback(rxCharacteristic);
        }
        if (disconnectCallback != null) disconnectCallback.onDone();
        close();
        LogUtils.i(LOGS_TAG, "✅ Device " + macAddress + " is already disconnected.");
        return;
      }
      // Cancelling before disconnect() keeps pending reads or writes from running ahead of the
      // disconnect request in the queue.
      cancelQueue();
      if (txCharacteristic != null) {
        removeNotificationCallback(txCharacteristic);
      }
      if (rxCharacteristic != null) {
        removeNotificationCallback(rxCharacteristic);
      }
      disconnect()
              .done(device -> {
                if (disconnectCallback != null) disconnectCallback.onDone();
                close();
                LogUtils.i(LOGS_TAG, "✅ Device " + macAddress + " successfully disconnected and closed.");
              }).enqueue();
    });
  }

  /**
   * Completable form of disconnectMeteor: the work starts on subscription, runs on the main thread
   * and times out after 10 seconds. Cleanup happens before the state check here, and close runs
   * before onComplete. Any exception thrown while setting up is logged and turned into an error.
   */
  public Completable disconnectMeteorRx() {
    return Completable.create(emitter -> {
      try {
        final var state = this.getConnectionState();
        cancelQueue();
        if (txCharacteristic != null) {
          removeNotificationCallback(txCharacteristic);
        }
        if (rxCharacteristic != null) {
          removeNotificationCallback(rxCharacteristic);
        }
        if (BluetoothGatt.STATE_DISCONNECTED == state
                || BluetoothGatt.STATE_DISCONNECTING == state) {
          LogUtils.i(LOGS_TAG, "✅ Device " + macAddress + " is already disconnected.");
          close();
          emitter.onComplete();
          return;
        }
        disconnect()
                .done(device -> {
                  close();
                  emitter.onComplete();
                  LogUtils.i(LOGS_TAG, "✅ Device " + macAddress + " successfully disconnected and closed.");
                })
                .fail((device, status) -> {
                  // Failure status and address are put in the error message, and tryOnError avoids
                  // a crash if the 10-second timeout has already ended the Completable.
                  var message = "⚠️ Failed to disconnect device: " + device.getAddress() + ", status=" + status;
                  emitter.tryOnError(new Throwable(message));
                  LogUtils.e(LOGS_TAG, message);
                })
                .enqueue();
      } catch (Exception e) {
        LogUtils.e(LOGS_TAG, "⚠️ Exception during disconnectDeviceRx", e);
        emitter.tryOnError(e);
      }
    })
            .timeout(10, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Same as connectMeteor; nothing is disconnected or closed first.
   */
  public void reconnectMeteor() {
    connectMeteor();
  }

  /**
   * Same as connectMeteorRx, with its 15-second timeout.
   */
  public Single<BleManager> reconnectMeteorRx() {
    return connectMeteorRx();
  }

  /**
   * The connection and characteristic checks run when this method is called, not when the Single
   * is subscribed. A Single kept and subscribed later skips them. The read itself is enqueued on
   * an io thread and ends with a TimeoutException after 10 seconds.
   */
  public Single<Boolean> ledStatusRx() {
    if (!this.isConnected()) {
      LogUtils.e(LOGS_TAG, "⚠️ Not connected");
      return Single.error(new IllegalStateException("⚠️ Not connected"));
    }
    if (ledCharacteristic == null) {
      LogUtils.e(LOGS_TAG, "⚠️ Led characteristic not discovered");
      return Single.error(new IllegalStateException("⚠️ Led characteristic not discovered"));
    }

    return Single.<Boolean>create(emitter ->
            readCharacteristic(ledCharacteristic)
                    .with((device, data) -> {
                      try {
                        // An empty value gives a null int, replaced by 0. Only a first byte of
                        // 0x01 means on; 0x00 or 0x02 both give false.
                        var status = Objects
                                .requireNonNullElse(data.getIntValue(Data.FORMAT_UINT8, 0), 0);
                        emitter.onSuccess(status == 0x01);
                      } catch (Exception e) {
                        LogUtils.e(LOGS_TAG, "⚠️ Exception during ledStatusRx parse", e);
                        emitter.onError(e);
                      }
                    })
                    .fail((device, status) -> {
                      var message = "⚠️ Led state characteristic read failed:\n"
                          + "Device: " + device.getAddress() + "\n"
                          + "Status: " + status;
                      emitter.onError(new Throwable(message));
                      LogUtils.e(LOGS_TAG, message);
                    })
                    .enqueue()
    ).timeout(10, TimeUnit.SECONDS).subscribeOn(Schedulers.io());
  }

  /**
   * Writes one byte without response and, on success, emits the requested state rather than a
   * value read back from the device. Checks run at call time; the Single times out after 10
   * seconds.
   */
  public Single<Boolean> ledOnOffRx(boolean onOff) {
    if (!this.isConnected()) {
      LogUtils.e(LOGS_TAG, "⚠️ Not connected");
      return Single.error(new IllegalStateException("⚠️ Not connected"));
    }
    if (ledCharacteristic == null) {
      LogUtils.e(LOGS_TAG, "⚠️ Led characteristic not discovered");
      return Single.error(new IllegalStateException("⚠️ Led characteristic not discovered"));
    }

    // Data.opCode wraps the single byte, giving 0x01 for true and 0x00 for false.
    var command = onOff ? Data.opCode(STATE_ON) : Data.opCode(STATE_OFF);

    return Single.<Boolean>create(emitter ->
            writeCharacteristic(ledCharacteristic, command, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                    .with((device, data) -> {
                      try {
                        emitter.onSuccess(onOff);
                      } catch (Exception e) {
                        emitter.onError(e);
                      }
                    })
                    .fail((device, status) -> {
                      var message = "⚠️ Write Led Failed:\n"
                          + "Command: " + onOff + "\n"
                          + "Device: " + device.getAddress() + "\n"
                          + "Status: " + status;
                      emitter.onError(new Throwable(message));
                      LogUtils.e(LOGS_TAG, "⚠️ Write Led Failed:\n"
                              + "Command: " + onOff + "\n"
                              + "Device: " + device.getAddress() + "\n"
                              + "Status: " + status);
                    })
                    .enqueue()
    ).timeout(10, TimeUnit.SECONDS).subscribeOn(Schedulers.io());
  }

  /**
   * Emits the first byte of the battery characteristic as an unsigned value, for example 0x64
   * gives 100. An empty value gives 0. Checks run at call time; 10-second timeout.
   */
  public Single<Integer> batteryRx() {
    if (!this.isConnected()) {
      LogUtils.e(LOGS_TAG, "⚠️ Not connected");
      return Single.error(new IllegalStateException("⚠️ Not connected"));
    }
    if (batteryCharacteristic == null) {
      LogUtils.e(LOGS_TAG, "⚠️ Battery characteristic not discovered");
      return Single.error(new IllegalStateException("⚠️ Battery characteristic not discovered"));
    }

    return Single.<Integer>create(emitter -> {
              readCharacteristic(batteryCharacteristic)
                      .with((device, data) -> {
                        try {
                          emitter.onSuccess(
                                  Objects.requireNonNullElse(data.getIntValue(Data.FORMAT_UINT8, 0), 0));
                        } catch (Exception e) {
                          LogUtils.e(LOGS_TAG, "⚠️ Exception during batteryRx parse", e);
                          emitter.onError(e);
                        }
                      })
                      .fail((device, status) -> {
                        var message = "⚠️ Battery Level characteristic read failed:\n"
                            + "Device: " + device.getAddress() + "\n"
                            + "Status: " + status;
                        emitter.onError(new Throwable(message));
                        LogUtils.e(LOGS_TAG, message);
                      })
                      .enqueue();
            }
    ).timeout(10, TimeUnit.SECONDS).subscribeOn(Schedulers.io());
  }


  /**
   * Asks the device for a size over UART. before() installs the merge callback ahead of enabling
   * notifications, and the "size" write is enqueued only once notifications are on, so no reply
   * packet is missed. The merged payload is read as a little-endian unsigned 32-bit int at offset
   * 0. For example, packets start, 10 00 00 00, end give 16; fewer than four bytes give 0.
   */
  public Single<Integer> sizeRx() {
    if (!this.isConnected()) {
      LogUtils.e(LOGS_TAG, "⚠️ Not connected");
      return Single.error(new IllegalStateException("⚠️ Not connected"));
    }
    if (txCharacteristic == null || rxCharacteristic == null) {
      LogUtils.e(LOGS_TAG, "⚠️ UART characteristics not discovered");
      return Single.error(new IllegalStateException("⚠️ UART characteristics not discovered"));
    }

    return Single.<Integer>create(emitter ->
            enableNotifications(txCharacteristic)
                    .before(device ->
                            setNotificationCallback(txCharacteristic)
                                    .merge((stream, data, index) -> {
                                      // Each packet is tested as a whole string. A packet holding
                                      // a marker plus other bytes is kept as payload, and the
                                      // merge goes on until a packet equal to endHexTag arrives.
                                      var hexData = ConvertUtils
                                              .bytes2HexString(data);

                                      if (!hexData.equals(starHexTag)
                                              && !hexData.equals(endHexTag)) {
                                        stream.write(data);
                                      }

                                      return hexData.equals(endHexTag);
                                    })
                                    .with((d, data) -> {
                                      try {
                                        var size = Objects
                                                .requireNonNullElse(
                                                        data.getIntValue(Data.FORMAT_UINT32, 0),
                                                        0);
                                        emitter.onSuccess(size);
                                      } catch (Exception e) {
                                        emitter.onError(e);
                                      } finally {
                                      // Removing the callback here stops later packets from
                                      // feeding a merge whose Single has already completed.
                                      removeNotificationCallback(txCharacteristic);
                                      }
                                    })
                    )
                    .done(device ->
                            writeCharacteristic(
                                    rxCharacteristic,
                                    "size".getBytes(),
                                    BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                                    .fail((d, status) -> {
                                      var message = "⚠️ Write Failed:\n"
                                          + "Command: " + "size" + "\n"
                                          + "Device: " + d.getAddress() + "\n"
                                          + "Status: " + status;
                                      // A failed command write clears the reply callback before
                                      // erroring, since no reply will come.
                                      removeNotificationCallback(txCharacteristic);
                                      emitter.onError(new Throwable(message));
                                      LogUtils.e(LOGS_TAG, message);
                                    })
                                    .enqueue()
                    )
                    .enqueue()
    )
            .doFinally(() -> {
              // Always unsubscribe
              removeNotificationCallback(txCharacteristic);
            })
            .timeout(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io());
  }

  /**
   * Sends "date " followed by the current UTC time in whole seconds and emits the merged reply as
   * raw Data. Only txCharacteristic is checked before building the Single. The Single times out
   * after 10 seconds.
   */
  public Single<Data> dateSetRx() {
    if (!this.isConnected()) {
      LogUtils.e(LOGS_TAG, "⚠️ Not connected");
      return Single.error(new IllegalStateException("⚠️ Not connected"));
    }
    if (txCharacteristic == null) {
      LogUtils.e(LOGS_TAG, "⚠️ UART RX characteristic not discovered");
      return Single.error(new IllegalStateException("⚠️ UART RX characteristic not discovered"));
    }

    return Single.<Data>create(emitter ->
            enableNotifications(txCharacteristic)
                    .before(device ->
                            setNotificationCallback(txCharacteristic)
                                    .merge((stream, data, index) -> {
                                      var hexData = ConvertUtils
                                              .bytes2HexString(data);

                                      if (!hexData.equals(starHexTag)
                                              && !hexData.equals(endHexTag)) {
                                        stream.write(data);
                                      }

                                      return hexData.equals(endHexTag);
                                    })
                                    .with((d, data) -> {
                                      try {
                                        removeNotificationCallback(txCharacteristic);
                                        emitter.onSuccess(data);
                                      } catch (Exception e) {
                                        LogUtils.e(LOGS_TAG, "⚠️ Exception during dateRx read", e);
                                        emitter.onError(e);
                                      }
                                    })
                    )
                    .done(device -> {
                      // Integer division drops the milliseconds: 1000999 ms gives "date 1000".
                      var command = "date " + (DateTime.now(DateTimeZone.UTC).getMillis() / 1000);
                      writeCharacteristic(
                              rxCharacteristic,
                              command.getBytes(),
                              BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                              .fail((d, status) -> {
                                var message = "⚠️ Write Failed:\n"
                                    + "Command: " + command + "\n"
                                    + "Device: " + d.getAddress() + "\n"
                                    + "Status: " + status;
                                removeNotificationCallback(txCharacteristic);
                                emitter.onError(new Throwable(message));
                                LogUtils.e(LOGS_TAG, message);
                              })
                              .enqueue();
                    })
                    .enqueue()
    )
            .doFinally(() -> {
              // Always unsubscribe
              removeNotificationCallback(txCharacteristic);
            })
            .timeout(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io());
  }

  /**
   * Sends "meta" and emits the full merged reply unchanged. Before emitting, it decodes two fields
   * from the payload into local holders. The Single times out after 10 seconds.
   */
  public Single<Data> metaRx() {
    if (!this.isConnected()) {
      LogUtils.e(LOGS_TAG, "⚠️ Not connected");
      return Single.error(new IllegalStateException("⚠️ Not connected"));
    }
    if (txCharacteristic == null || rxCharacteristic == null) {
      LogUtils.e(LOGS_TAG, "⚠️ UART characteristics not discovered");
      return Single.error(new IllegalStateException("⚠️ UART characteristics not discovered"));
    }

    return Single.<Data>create(emitter ->
            enableNotifications(txCharacteristic)
                    .before(device ->
                            setNotificationCallback(txCharacteristic)
                                    .merge((stream, data, index) -> {
                                      var hexData = ConvertUtils
                                              .bytes2HexString(data);

                                      if (!hexData.equals(starHexTag)
                                              && !hexData.equals(endHexTag)) {
                                        stream.write(data);
                                      }

                                      return hexData.equals(endHexTag);
                                    })
                                    .with((d, data) -> {
                                      try {
                                        final var versionHolder = new AtomicReference<Integer>();
                                        // Version is byte 12, read only when the payload has at
                                        // least 13 bytes. getByte is signed, so 0x05 gives 5 and
                                        // 0xFF gives -1.
                                        Optional.ofNullable(data.getValue())
                                                .filter(value -> value.length >= 13)
                                                .map(value -> Arrays.copyOfRange(value, 12, 13))
                                                .filter(bytes -> bytes.length > 0)
                                                .map(bytes -> new Data(bytes))
                                                .map(res -> res.getByte(0))
                                                .ifPresent(version -> {
                                                  versionHolder.set((int) version);
                                                });

                                        // Defaults to the current time; it is replaced only when
                                        // the payload has at least 12 bytes.
                                        final var createdHolder = new AtomicReference<Long>(
                                                System.currentTimeMillis());
                                        Optional.ofNullable(data.getValue())
                                                .filter(value -> value.length >= 12)
                                                .map(value -> Arrays.copyOfRange(value, 8, 12))
                                                .map(bytes -> {
                                                  StringBuilder sb = new StringBuilder();
                                                  // Bytes 8 to 11 are read in reverse order, so they
                                                  // become a little-endian unsigned 32-bit number of
                                                  // seconds. For example, bytes 10 00 00 00 give hex
                                                  // "00000010", which is 16 seconds and so 16000 ms.
                                                  for (int i = bytes.length - 1; i >= 0; i--) {
                                                    sb.append(String.format("%02X", bytes[i]));
                                                  }
                                                  return sb.toString();
                                                })
                                                .flatMap(str -> {
                                                  try {
                                                    return Optional.of(Long.parseLong(str, 16));
                                                  } catch (NumberFormatException e) {
                                                    return Optional.empty();
                                                  }
                                                })
                                                .map(seconds -> new DateTime(seconds * 1000L, DateTimeZone.UTC).toDate())
                                                .map(dateTime -> {
                                                  createdHolder.set(dateTime.getTime());
                                                  return dateTime;
                                                });
                                        removeNotificationCallback(txCharacteristic);
                                        emitter.onSuccess(data);
                                      } catch (Exception e) {
                                        LogUtils.e(LOGS_TAG, "⚠️ Exception during metaRx parse", e);
                                        removeNotificationCallback(txCharacteristic);
                                        emitter.onError(e);
                                      }
                                    })
                    )
                    .done(device -> {
                      var command = "meta";
                      writeCharacteristic(
                              rxCharacteristic,
                              command.getBytes(),
                              BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                              .fail((d, status) -> {
                                var message = "⚠️ Write Failed:\n"
                                    + "Command: " + command + "\n"
                                    + "Device: " + d.getAddress() + "\n"
                                    + "Status: " + status;
                                removeNotificationCallback(txCharacteristic);
                                emitter.onError(new Throwable(message));
                                LogUtils.e(LOGS_TAG, message);
                              })
                              .enqueue();
                    })
                    .enqueue()
    )
            .doFinally(() -> {
              removeNotificationCallback(txCharacteristic);
            })
            .timeout(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io());
  }

  /**
   * Sends "trace" and emits the merged reply between the markers as raw Data. The reply callback
   * is cleared on success, error or disposal. 10-second timeout.
   */
  public Single<Data> traceRx() {
    if (!this.isConnected()) {
      LogUtils.e(LOGS_TAG, "⚠️ Not connected");
      return Single.error(new IllegalStateException("⚠️ Not connected"));
    }
    if (txCharacteristic == null || rxCharacteristic == null) {
      LogUtils.e(LOGS_TAG, "⚠️ UART characteristics not discovered");
      return Single.error(new IllegalStateException("⚠️ UART characteristics not discovered"));
    }

    return Single.<Data>create(emitter ->
            enableNotifications(txCharacteristic)
                    .before(device ->
                            setNotificationCallback(txCharacteristic)
                                    .merge((stream, data, index) -> {
                                      var hexData = ConvertUtils
                                              .bytes2HexString(data);

                                      if (!hexData.equals(starHexTag)
                                              && !hexData.equals(endHexTag)) {
                                        stream.write(data);
                                      }

                                      return hexData.equals(endHexTag);
                                    })
                                    .with((d, data) -> {
                                      try {
                                        removeNotificationCallback(txCharacteristic);
                                        emitter.onSuccess(data);
                                      } catch (Exception e) {
                                        LogUtils.e(LOGS_TAG, "⚠️ Exception during traceRx parse", e);
                                        removeNotificationCallback(txCharacteristic);
                                        emitter.onError(e);
                                      }
                                    })
                    )
                    .done(device -> {
                      var command = "trace";
                      writeCharacteristic(
                              rxCharacteristic,
                              command.getBytes(),
                              BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                              .fail((d, status) -> {
                                var message = "⚠️ Write Failed:\n"
                                    + "Command: " + command + "\n"
                                    + "Device: " + d.getAddress() + "\n"
                                    + "Status: " + status;
                                removeNotificationCallback(txCharacteristic);
                                emitter.onError(new Throwable(message));
                                LogUtils.e(LOGS_TAG, message);
                              })
                              .enqueue();
                    })
                    .enqueue()
    )
            .doFinally(() -> {
              removeNotificationCallback(txCharacteristic);
            })
            .timeout(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io());
  }

  /**
   * Sends "erase" and emits the merged reply. No timeout operator is applied, so the Single waits
   * until the end marker arrives, the write fails or the subscriber disposes.
   */
  public Single<Data> eraseRx() {
    if (!this.isConnected()) {
      LogUtils.e(LOGS_TAG, "⚠️ Not connected");
      return Single.error(new IllegalStateException("⚠️ Not connected"));
    }
    if (txCharacteristic == null || rxCharacteristic == null) {
      LogUtils.e(LOGS_TAG, "⚠️ UART characteristics not discovered");
      return Single.error(new IllegalStateException("⚠️ UART characteristics not discovered"));
    }

    return Single.<Data>create(emitter ->
            enableNotifications(txCharacteristic)
                    .before(device ->
                            setNotificationCallback(txCharacteristic)
                                    .merge((stream, data, index) -> {
                                      var hexData = ConvertUtils
                                              .bytes2HexString(data);

                                      if (!hexData.equals(starHexTag)
                                              && !hexData.equals(endHexTag)) {
                                        stream.write(data);
                                      }

                                      return hexData.equals(endHexTag);
                                    })
                                    .with((d, data) -> {
                                      try {
                                        removeNotificationCallback(txCharacteristic);
                                        emitter.onSuccess(data);
                                      } catch (Exception e) {
                                        LogUtils.e(LOGS_TAG, "⚠️ Exception during eraseRx parse", e);
                                        removeNotificationCallback(txCharacteristic);
                                        emitter.onError(e);
                                      }
                                    })
                    )
                    .done(device -> {
                      var command = "erase";
                      writeCharacteristic(
                              rxCharacteristic,
                              command.getBytes(),
                              BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                              .fail((d, status) -> {
                                var message = "⚠️ Write Failed:\n"
                                    + "Command: " + command + "\n"
                                    + "Device: " + d.getAddress() + "\n"
                                    + "Status: " + status;
                                removeNotificationCallback(txCharacteristic);
                                emitter.onError(new Throwable(message));
                                LogUtils.e(LOGS_TAG, message);
                              })
                              .enqueue();
                    })
                    .enqueue()
    )
            .doFinally(() -> {
              removeNotificationCallback(txCharacteristic);
            })
            .subscribeOn(Schedulers.io());
  }

  /**
   * Sends "dump" and streams progress while the reply arrives. A second buffer, separate from the
   * merge, restarts at the start marker and is dropped at the end marker. After each payload
   * packet, onPublish gets everything gathered so far. For example, start, A, B, end publishes A,
   * then AB, and the Single emits AB. No timeout is applied.
   */
  public Single<Data> dumpRx(DumpCallback callback) {
    if (!this.isConnected()) {
      LogUtils.e(LOGS_TAG, "⚠️ Not connected");
      return Single.error(new IllegalStateException("⚠️ Not connected"));
    }
    if (txCharacteristic == null || rxCharacteristic == null) {
      LogUtils.e(LOGS_TAG, "⚠️ UART characteristics not discovered");
      return Single.error(new IllegalStateException("⚠️ UART characteristics not discovered"));
    }

    return Single.<Data>create(emitter ->
            enableNotifications(txCharacteristic)
                    .before(device ->
                            setNotificationCallback(txCharacteristic)
                                    .merge((stream, data, index) -> {
                                      var hexData = ConvertUtils
                                              .bytes2HexString(data);

                                      if (!hexData.equals(starHexTag)
                                              && !hexData.equals(endHexTag)) {
                                        stream.write(data);
                                      }

                                      return hexData.equals(endHexTag);
                                    }, new ReadProgressCallback() {
                                      // Only touched by onPacketReceived, so it is reset per
                                      // marker pair. Packets before a start marker are not
                                      // published, although the merge still keeps them.
                                      DataStream dumpStream;

                                      @Override
                                      public void onPacketReceived(@NonNull BluetoothDevice device,
                                                                   @NonNull byte[] receivedData,
                                                                   int packetsReceived) {
                                        try {
                                          final var hexData = ConvertUtils
                                                  .bytes2HexString(receivedData);

                                          if (hexData.equals(starHexTag)) {
                                            dumpStream = new DataStream();
                                            return;
                                          }

                                          if (hexData.equals(endHexTag)) {
                                            dumpStream = null;
                                            return;
                                          }

                                          // Publish the data collected so far
                                          if (dumpStream != null) {
                                            dumpStream.write(receivedData);
                                            callback.onPublish(dumpStream.toData());
                                          }
                                        } catch (Exception e) {
                                          // Errors in progress handling are only logged, so a
                                          // failing onPublish does not stop the merge or the final
                                          // emission.
                                          LogUtils.e(LOGS_TAG, "⚠️ Exception during dump packet processing", e);
                                        }
                                      }
                                    })
                                    .with((d, data) -> {
                                      try {
                                        removeNotificationCallback(txCharacteristic);
                                        emitter.onSuccess(data);
                                      } catch (Exception e) {
                                        LogUtils.e(LOGS_TAG, "⚠️ Exception during dumpRx final emission", e);
                                        emitter.tryOnError(e);
                                      }
                                    })
                    )
                    .done(device -> {
                      // onStart fires after notifications are enabled and before the "dump"
                      // command is enqueued, so it always comes before the first onPublish.
                      callback.onStart();
                      var command = "dump";
                      writeCharacteristic(
                              rxCharacteristic,
                              command.getBytes(),
                              BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                              .fail((d, status) -> {
                                var message = "⚠️ Write Failed:\n"
                                    + "Command: " + command + "\n"
                                    + "Device: " + d.getAddress() + "\n"
                                    + "Status: " + status;
                                removeNotificationCallback(txCharacteristic);
                                emitter.onError(new Throwable(message));
                                LogUtils.e(LOGS_TAG, message);
                              })
                              .enqueue();
                    })
                    .enqueue()
    )
            .doFinally(() -> {
              removeNotificationCallback(txCharacteristic);
            })
            .subscribeOn(Schedulers.io());
  }

  /**
   * Runs traceRx only after metaRx succeeds, so the two commands never overlap on the shared TX
   * callback. Each step keeps its own 10-second timeout, and the pair shares a 12-second limit.
   */
  public Single<MetaTraceData> metaAndTraceRx() {
    return this.metaRx().flatMap(meta -> this.traceRx().map(trace -> new MetaTraceData(meta, trace)))
            .timeout(12, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io());
  }

  /**
   * Reads size first, then the battery level, and pairs them. A failure in either fails the
   * result, all within 12 seconds.
   */
  public Single<SizeBattery> sizeAndBatteryRx() {
    return this.sizeRx().flatMap(size -> this.batteryRx().map(battery -> new SizeBattery(size, battery)))
            .timeout(12, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io());
  }

  /**
   * Adds the observer on the main thread, as LiveData requires. LiveData hands a new observer the
   * current value once owner is started, so the callback first sees the latest state. The observer
   * is removed when owner is destroyed, and the method returns this for chaining.
   */
  public BleManager registerConnectionListener(final ConnectionStateCallback callback) {
    AndroidSchedulers.mainThread().scheduleDirect(() ->
            liveState.observe(owner, callback::onChanged)
    );
    return this;
  }

  /**
   * Result channel for connectMeteor; onConnected passes the same manager instance, now READY.
   */
  public interface ConnectCallback {
    void onConnected(final BleManager manager);

    void onError(final Throwable throwable);
  }

  /**
   * Called by disconnectMeteor before close() runs.
   */
  public interface DisconnectCallback {
    void onDone();
  }

  public interface ConnectionStateCallback {
    void onChanged(final STATE state);
  }

  /**
   * onStart once before the dump command is written, then onPublish with the growing dump data.
   */
  public interface DumpCallback {
    void onStart();

    void onPublish(final Data data);
  }

  /**
   * Parcelled by ordinal, so reordering or inserting constants changes what stored parcels decode
   * to. An ordinal outside the enum throws ArrayIndexOutOfBoundsException in createFromParcel.
   */
  public enum STATE implements Parcelable {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED,
    READY,
    DISCONNECTING,
    DISCONNECTED,
    FAILED;

    public static final Parcelable.Creator<STATE> CREATOR =
            new Parcelable.Creator<>() {
              public STATE createFromParcel(final Parcel in) {
                return STATE.values()[in.readInt()];
              }

              public STATE[] newArray(final int size) {
                return new STATE[size];
              }
            };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
      dest.writeInt(this.ordinal());
    }
  }

  /**
   * Pairs the results of sizeRx and batteryRx for sizeAndBatteryRx.
   */
  public static class SizeBattery {
    public Integer size;
    public Integer battery;

    public SizeBattery(final Integer size, final Integer battery) {
      this.size = size;
      this.battery = battery;
    }
  }

  /**
   * Pairs the raw meta and trace replies for metaAndTraceRx.
   */
  public static class MetaTraceData {
    public Data meta;
    public Data trace;

    public MetaTraceData(final Data meta, final Data trace) {
      this.meta = meta;
      this.trace = trace;
    }
  }
}
