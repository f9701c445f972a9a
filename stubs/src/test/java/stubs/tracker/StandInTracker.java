// Stand-in for the Bluetooth tracker (tests only): a BLE peer behind Robolectric's BluetoothGatt
// shadow. It offers the UART, LED and battery services that BleManager looks for, answers its
// commands ("size", "date ...", "meta", "trace", "erase", "dump") between the start and end
// markers, and holds the session bytes a run gives it.
package stubs.tracker;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInTracker implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {

    static final UUID UART = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    static final UUID UART_RX = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    static final UUID UART_TX = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    static final UUID BLINKY = UUID.fromString("00001523-1212-efde-1523-785feabcd123");
    static final UUID BLINKY_LED = UUID.fromString("00001525-1212-efde-1523-785feabcd123");
    static final UUID BATTERY = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb");
    static final UUID BATTERY_LEVEL = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final byte[] START = HexFormat.of().parseHex("6F6E6D6C6B6A69686766656463626160");
    static final byte[] END = HexFormat.of().parseHex("F0F1F2F3F4F5F6F7F8F9FAFBFCFDFEFF");
    static final int PACKET = 20;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(UART_RX,
            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE);
    private final BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(UART_TX,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private final BluetoothGattCharacteristic led = new BluetoothGattCharacteristic(BLINKY_LED,
            BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
    private final BluetoothGattCharacteristic level = new BluetoothGattCharacteristic(BATTERY_LEVEL,
            BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);

    private final BluetoothGattService[] services;

    /** The commands received, in order. */
    public final List<String> commands = new CopyOnWriteArrayList<>();
    /** The LED states written, in order. */
    public final List<Boolean> ledWrites = new CopyOnWriteArrayList<>();
    private volatile byte[] memory;
    private volatile byte[] meta = new byte[0];
    /** Packets of the dump sent before the tracker goes out of range; -1 sends the whole dump. */
    public volatile int dumpPacketsBeforeCut = -1;
    /** Stays connected but answers no command (a tracker that stops answering). */
    public volatile boolean mute = false;
    private volatile BluetoothGatt gatt;

    public StandInTracker(int battery, boolean ledOn, byte[] memory) {
        BluetoothGattService uart = new BluetoothGattService(UART, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        tx.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        uart.addCharacteristic(rx);
        uart.addCharacteristic(tx);
        BluetoothGattService blinky = new BluetoothGattService(BLINKY, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        blinky.addCharacteristic(led);
        BluetoothGattService battery1 = new BluetoothGattService(BATTERY, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        battery1.addCharacteristic(level);
        services = new BluetoothGattService[]{uart, blinky, battery1};
        level.setValue(new byte[]{(byte) battery});
        led.setValue(new byte[]{(byte) (ledOn ? 1 : 0)});
        this.memory = memory;
    }

    /** Puts the tracker in range at that address: the app's next GATT connection to it reaches this peer. */
    public StandInTracker install(String mac) {
        ShadowBluetoothDevice device = Shadow.extract(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac));
        device.setGattConnectionInterceptor(this);
        return this;
    }

    public boolean isLedOn() {
        return led.getValue()[0] == 1;
    }

    /** Whether the app's last GATT connection to this tracker is still open. */
    public boolean isConnected() {
        return gatt != null && ((ShadowBluetoothGatt) Shadow.extract(gatt)).isConnected();
    }

    public byte[] memory() {
        return memory;
    }

    public void setMeta(byte[] meta) {
        this.meta = meta;
    }

    /** What the tracker recorded while on: its memory now holds these session bytes. */
    public void setMemory(byte[] memory) {
        this.memory = memory;
    }

    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        this.gatt = gatt;
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        BluetoothGattCallback app = shadow.getGattCallback();
        for (BluetoothGattService service : services) shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(tx);
        // Every event reaches the app's callback on the main looper, so tests must idle that
        // looper to see replies; Android by default calls BluetoothGattCallback on a binder
        // thread.
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                handler.post(() -> app.onConnectionStateChange(g, status, state));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                handler.post(() -> app.onServicesDiscovered(g, status));
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                handler.post(() -> app.onMtuChanged(g, mtu, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                handler.post(() -> app.onDescriptorWrite(g, d, status));
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] value = c.getValue().clone();
                handler.post(() -> {
                    if (Build.VERSION.SDK_INT >= 33) app.onCharacteristicRead(g, c, value, status);
                    else app.onCharacteristicRead(g, c, status);
                });
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] value = c.getValue().clone();
                handler.post(() -> {
                    app.onCharacteristicWrite(g, c, status);
                    if (c.getUuid().equals(BLINKY_LED)) {
                        led.setValue(new byte[]{value[0]});
                        ledWrites.add(value[0] == 1);
                    }
                    if (c.getUuid().equals(UART_RX)) answer(g, app, new String(value, StandardCharsets.US_ASCII).trim());
                });
            }
        });
        handler.post(() -> shadow.notifyConnection(gatt.getDevice().getAddress()));
    }

    private void answer(BluetoothGatt gatt, BluetoothGattCallback app, String command) {
        commands.add(command);
        if (mute) return;
        byte[] payload = new byte[0];
        int limit = -1;
        if (command.equals("size")) {
            payload = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(memory.length).array();
        } else if (command.equals("meta")) {
            payload = meta;
        } else if (command.equals("erase")) {
            memory = new byte[0];
        } else if (command.equals("dump")) {
            payload = memory;
            limit = dumpPacketsBeforeCut;
        }
        send(gatt, app, START);
        int packets = 0;
        for (int at = 0; at < payload.length; at += PACKET) {
            if (limit >= 0 && packets++ >= limit) {
                ShadowBluetoothGatt shadow = Shadow.extract(gatt);
                handler.post(() -> shadow.notifyDisconnection(gatt.getDevice().getAddress()));
                return;
            }
            send(gatt, app, Arrays.copyOfRange(payload, at, Math.min(payload.length, at + PACKET)));
        }
        send(gatt, app, END);
    }

    @SuppressWarnings("deprecation")
    private void send(BluetoothGatt gatt, BluetoothGattCallback app, byte[] packet) {
        handler.post(() -> {
            tx.setValue(packet);
            if (Build.VERSION.SDK_INT >= 33) app.onCharacteristicChanged(gatt, tx, packet);
            else app.onCharacteristicChanged(gatt, tx);
        });
    }
}
