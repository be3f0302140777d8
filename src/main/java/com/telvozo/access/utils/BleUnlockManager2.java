/*
 * Runs Bluetooth LE gate unlocking through one shared manager. One entry point connects straight
 * to a given gate address. The other LE-scans for advertised names, falls back to classic
 * discovery when the scan finds nothing, and matches results against the requested gate names.
 * Connections and characteristic writes go through the bound BtSmartService: requests are split
 * into frames of up to 20 bytes, and replies are rebuilt from first, middle and last frames,
 * decoded from text, and byte 27 picks which result message reaches bleHandler. The busy flags,
 * packet counters and receive buffer are shared state; stop() resets flags and scanning, and each
 * request posts a timeout task.
 */
package com.telvozo.access.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.telvozo.access.btsmart.BtSmartService;
import com.telvozo.access.entity.BleScanInfo;
import com.telvozo.access.entity.DeviceInfo;
import com.telvozo.access.entity.TelvozoGateInfo;
import com.telvozo.access.entity.UnlockInfo;
import com.telvozo.access.interfaces.TelvozoBluetoothAccessListener;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleUnlockManager2 {


    /**
     * The shared manager: getInstance builds it on first use, and close() clears it so the next
     * getInstance call binds and registers afresh.
     */
    private static BleUnlockManager2 instance;

    /**
     * Field initializers, including serviceConnection and discoveryReceiver declared further down,
     * run before this body, so both are already set when used here.
     */
    private BleUnlockManager2(Context context){
        this.context = context;
        // Binding completes asynchronously, so smartService may still be null for a while after
        // construction.
        this.context.bindService(new Intent(context, BtSmartService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);

        bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);

        // Registered once per instance; close() unregisters it.
        this.context.registerReceiver(discoveryReceiver, filter);
    }

    /**
     * The context from the first call is kept; context arguments on later calls are ignored until
     * close() clears the instance.
     */
    public static BleUnlockManager2 getInstance(Context context){
        if (instance==null){
            instance = new BleUnlockManager2(context);
        }
        return instance;
    }


    /**
     * This service/characteristic pair is the target of every request frame and every reply-status
     * write.
     */
    protected static final UUID serviceUuid = UUID.fromString("039FA342-34C1-11E4-99E2-7845C4A6DF7D");
    protected static final UUID characteristicUuid = UUID.fromString("039FA343-34C1-11E4-99E3-7845C4A6DF7D");

    BluetoothAdapter bluetoothAdapter;
    private Context context;

    TelvozoBluetoothAccessListener listener;


    BluetoothManager bluetoothManager;

    final String tag = BleUnlockManager2.class.getSimpleName();

    BtSmartService smartService = null;

    /**
     * Busy flag: set when a request is accepted and cleared by stop() or when Bluetooth is off;
     * while set, new requests fail with 10008.
     */
    boolean opening = false;
    UnlockInfo unlockInfo;


    /**
     * Keeps connectDevice retrying while the service is still binding; stop() clears it to end the
     * retries.
     */
    private boolean unlockPending;

    /**
     * Sequence number for the first request frame; it starts at 1, rises after each transmit, and
     * only its low 8 bits go into the frame.
     */
    int packetSeq = 1;
    /**
     * Id and expected byte count both come from the first reply frame (0xC5) and are echoed or
     * checked when the last frame arrives.
     */
    int packetId = 0;
    int packetCount = 0;
    /**
     * Counts raw reply payload bytes since the first frame; it is compared with packetCount at the
     * last frame.
     */
    int receivedCount = 0;
    /**
     * Once any fragment of a reply is not printable, this stays true so later fragments of that
     * reply are also hex-encoded; the next 0xC5 frame resets it.
     */
    boolean isHexData = false;
    StringBuilder receivedData = new StringBuilder();
    HashSet<String> scannedAddresses = new HashSet<String>();

    /**
     * Milliseconds the LE scan runs before stopScanTask fires.
     */
    protected long scanPeriod = 500;
    private final int rssiThreshold = -90;

    CopyOnWriteArrayList<BleScanInfo> scanResults = new CopyOnWriteArrayList<BleScanInfo>();

    /**
     * Runs on the main looper; receives the result messages (what 0, 1 or 3) and runs the unlock
     * timeout.
     */
    Handler bleHandler = new BleEventHandler(this, Looper.getMainLooper());
    Runnable openTimeoutTask = new BleTimeoutTask(this);


    private ServiceConnection serviceConnection = new SmartServiceConnection(this);

    /** Stops the LE scan once the scan period has passed */
    private Runnable stopScanTask = new StopScanTask(this);

    /** Called when a BLE device is found */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BleLeScanCallback(this);


    /**
     * Walks advertising structures laid out as a length byte (counting the type byte and data), a
     * type byte, then data, and collects the service UUIDs from 16-bit and 128-bit UUID lists.
     */
    List<UUID> parseServiceUuids(byte[] advData){
        List<UUID> uuids = new ArrayList<UUID>();


        try {
            int offset = 0;

            // Stops when fewer than three bytes remain, which is too few for a length, a type and
            // any data.
            while (offset < (advData.length - 2)) {

                int len = advData[offset++];
                if (len == 0)
                    break; // length == 0 means the rest of advData is empty

                int type = advData[offset++];
                switch (type) {
                    case 0x02: // Partial list of 16-bit UUIDs
                    case 0x03: // Complete list of 16-bit UUIDs
                        while (len > 1) {
                            // Example: data bytes 0x0F 0x18 give 0x0F + (0x18 << 8) = 0x180F,
                            // formatted as 0000180f-0000-1000-8000-00805f9b34fb.
                            int uuid16 = advData[offset++];
                            uuid16 += (advData[offset++] << 8);
                            // len still includes the type byte, so a length of 3 yields one UUID
                            // and leaves len at 1, ending the loop.
                            len -= 2;
                            uuids.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", uuid16)));
                        }
                        break;
                    case 0x06:// Partial list of 128-bit UUIDs
                    case 0x07:// Complete list of 128-bit UUIDs
                        // Loop through the advertised 128-bit UUID's.
                        while (len >= 16) {
                            // len counts the type byte here too, so a length of 17 reads exactly
                            // one 128-bit UUID.
                            try {
                                // Wrap the advData bytes into a ByteBuffer to
                                // make conversion easier.
                                ByteBuffer buffer = ByteBuffer.wrap(advData, offset++, 16)
                                        .order(ByteOrder.LITTLE_ENDIAN);

                                // Get the least significant bits and most
                                // significant bits.
                                long lsb = buffer.getLong();
                                // In little-endian order the first 8 bytes are the low half of the
                                // UUID, so the read order is lsb then msb.
                                long msb = buffer.getLong();

                                uuids.add(new UUID(msb, lsb));
                            } catch (IndexOutOfBoundsException e) {
                                // Defensive programming.
                                Log.e(tag, e.toString());
                                continue;
                            } finally {
                                // Move the offset to read the next uuid.
                                offset += 15;
                                // The finally block runs even after an exception, so offset
                                // advances 16 in all (the post-increment plus 15) and len shrinks
                                // each pass, which lets the loop end.
                                len -= 16;
                            }
                        }
                        break;
                    default:
                        // The type byte is already consumed, so skipping len - 1 bytes lands on
                        // the next length byte.
                        offset += (len - 1);
                        break;
                }
            }
            for(UUID uuid : uuids){
                Log.i(tag,uuid.toString());
            }
        }
        catch (Exception e){
            // Any parsing error still returns the UUIDs collected before it.
            e.printStackTrace();
        }

        return uuids;
    }


    /**
     * Hands the gate address to the bound service, with connectCallback receiving the connection
     * events.
     */
    private void connectDevice(final String address) {
        if (smartService == null) {
            // The service is still binding; try again once the pending main thread messages have run.
            if (unlockPending) {
                // Re-posts itself on the main handler until the service is bound or stop() clears
                // unlockPending; no delay is used, so it retries after the pending messages run.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (unlockPending) {
                            connectDevice(address);
                        }
                    }
                });
            }
            return;
        }
        BluetoothDevice deviceToConnect = bluetoothAdapter.getRemoteDevice(address);
        Log.i(tag, "deviceToConnect!=null:" + (deviceToConnect != null));
        if (deviceToConnect != null) {
            smartService.connect(deviceToConnect, connectCallback);
        }
    }

    void scanLeDevice(boolean enable) {
        if (bluetoothAdapter != null) {
            Log.i(tag, "scanLeDevice " + enable);
            if (enable) {
                scannedAddresses.clear();
                scanResults.clear();
                // Removing before posting leaves only one pending stop task when a scan is
                // restarted.
                mainHandler.removeCallbacks(stopScanTask);
                mainHandler.postDelayed(stopScanTask, scanPeriod);
                bluetoothAdapter.startLeScan(leScanCallback);
            }
            else {
                mainHandler.removeCallbacks(stopScanTask);
                bluetoothAdapter.stopLeScan(leScanCallback);
            }
        }
        else{
            // With no adapter, only the adapter is fetched again; this call starts and stops
            // nothing.
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    /**
     * Splits the data into frames: a first frame with sequence number, total length
     * and 16 bytes, middle frames with 18 bytes and a last frame with the rest.
     */
    private void transmitBlePacket(byte[] data) {
        Log.i(tag, "transmitBlePacket");
        if (data == null || data.length == 0) {
            Log.w(tag, "Invalid parameter!");
            return;
        }
        int remaining = data.length;
        ByteBuffer source = ByteBuffer.wrap(data);
        if (remaining <= 0) {
            Log.w(tag, "Invalid packet!");
            return;
        }
        // Example for 40 bytes: first frame A5,18,seq,40 plus 16 bytes; 24 remain, so one A6
        // middle frame carries 18; the last frame is A7,6 plus the final 6 bytes.
        if (remaining > 16) {
            ByteBuffer firstFrame = ByteBuffer.allocate(20);
            firstFrame.put((byte) 0xA5);
            // Both first and middle frames carry a fixed 18 here; only the last frame carries its
            // real payload size.
            firstFrame.put((byte) 18);
            firstFrame.put((byte) packetSeq);
            firstFrame.put((byte) remaining);
            byte[] firstChunk = new byte[16];
            source.get(firstChunk);
            firstFrame.put(firstChunk);
            smartService.writeCharacteristic(5, serviceUuid, characteristicUuid, firstFrame.array());
            remaining -= 16;
            for (; remaining >= 18; remaining -= 18) {
                byte[] chunk = new byte[18];
                ByteBuffer frame = ByteBuffer.allocate(20);
                frame.put((byte) 0xA6);
                frame.put((byte) 18);
                source.get(chunk);
                frame.put(chunk);
                smartService.writeCharacteristic(5, serviceUuid, characteristicUuid, frame.array());
            }
            if (remaining > 0) {
                // The last frame is sized to its contents, so it is shorter than 20 bytes when
                // fewer than 18 bytes remain.
                ByteBuffer lastFrame = ByteBuffer.allocate(remaining + 2);
                byte[] lastChunk = new byte[remaining];
                lastFrame.put((byte) 0xA7);
                lastFrame.put((byte) remaining);
                source.get(lastChunk);
                lastFrame.put(lastChunk);
                smartService.writeCharacteristic(5, serviceUuid, characteristicUuid, lastFrame.array());
            }
        }
        packetSeq++;
    }

    /**
     * Appends one reply fragment to receivedData, as text when every byte is printable ASCII and
     * otherwise as lowercase hex.
     */
    final void appendReceivedData(byte[] str) {

        Log.i(tag,Arrays.toString(str));

        // Is all data printable text?
        receivedCount += str.length;
        // Example: bytes 0x41 0x42 append "AB"; bytes 0x01 0xFF append "01ff" and switch the rest
        // of this reply to hex.
        boolean printable = !isHexData;
        String decodedStr = null;
        if (printable) {
            for (byte b : str) {
                if (b < 0x20 || b >= 0x7F) {
                    printable = false;
                    break;
                }
            }
            if (printable) {
                try {
                    decodedStr = new String(str, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    printable = false;
                }
            }
        }

        // Otherwise present as a hex string
        if (!printable) {
            StringBuilder hex = new StringBuilder();
            for (byte b : str)
                hex.append(String.format("%02x", b));
            decodedStr = hex.toString();
            isHexData = true;
        }
        receivedData.append(decodedStr);
    }

    /** Collects first, middle and last reply frames and reports the unlock result. */
    void handleReplyPacket(byte[] packet) {
        byte[] payload;
        // Frame layouts: 0xC5 is marker, byte, id, total count, then payload; 0xC6 and 0xC7 are
        // marker, byte, then payload.
        if (packet[0] == (byte) 0xC5) {
            packetId = packet[2] & 0xff;
            packetCount = packet[3] & 0xff;
            // A new first frame restarts the byte count and the text/hex choice.
            receivedCount = 0;
            isHexData = false;
            payload = Arrays.copyOfRange(packet, 4, packet.length);
        } else if (packet[0] == (byte) 0xC6) {
            payload = Arrays.copyOfRange(packet, 2, packet.length);
        } else {
            if (packet[0] == (byte) 0xC7) {
                appendReceivedData(Arrays.copyOfRange(packet, 2, packet.length));
                // Complete only when the bytes received equal the count from the first frame;
                // otherwise a status frame is sent and the partial data is dropped.
                if (packetCount == receivedCount) {
                    String data = receivedData.toString().replace(" ", "");
                    int length = data.length();
                    byte[] reply;
                    // Two text forms are accepted: plain hex pairs such as "a1b2" giving two
                    // bytes, or "0x"-prefixed groups of four characters such as "0x1f0x02" giving
                    // 31 and 2; an odd or mismatched length gives no reply bytes.
                    if (!data.startsWith("0x") && !data.startsWith("0X")) {
                        if (length > 0 && length % 2 == 0) {
                            int size = length / 2;
                            reply = new byte[size];
                            for (int index = 0; index < size; index++) {
                                reply[index] = (byte) Integer.parseInt(data.substring(index * 2, (index + 1) * 2), 16);
                            }
                        } else {
                            reply = null;
                        }
                    } else if (length > 0 && length % 4 == 0) {
                        int size = length / 4;
                        reply = new byte[size];
                        for (int index = 0; index < size; index++) {
                            reply[index] = Integer.decode(data.substring(index * 4, (index + 1) * 4)).byteValue();
                        }
                    } else {
                        reply = null;
                    }
                    Log.i(tag, "devlog data = " + receivedData.toString());
                    Log.i(tag, "devlog data(byte) = " + Arrays.toString(reply));
                    // Byte 27 is the 28th byte, so a reply shorter than 28 bytes or undecodable
                    // counts as resp 0 and takes the what=1 path.
                    byte resp = (reply != null && reply.length > 27) ? reply[27] : 0;
                    Log.i(tag, "resp:" + resp);
                    Message msg;
                    if (resp == 1) {
                        if (bleHandler == null) {
                            Log.w(tag, "ble handler is null");
                        } else {
                            msg = new Message();
                            msg.what = 0;
                            msg.obj = unlockInfo;
                            bleHandler.sendMessage(msg);
                        }
                    } else if (bleHandler == null) {
                        Log.w(tag, "ble handler is null");
                    } else {
                        msg = new Message();
                        msg.what = 1;
                        msg.obj = unlockInfo;
                        bleHandler.sendMessage(msg);
                    }
                    // The link is dropped after either outcome.
                    smartService.disconnect();
                } else {
                    int id = packetId;
                    int count = receivedCount;
                    Log.i(tag, "reportPacketStatus packet_flag = 68");
                    // The status frame echoes the first frame's id and the number of bytes
                    // received, and is written with 7 in place of the 5 used for request frames.
                    byte[] status = {(byte) 0xA8, (byte) id, (byte) count, 68};
                    smartService.writeCharacteristic(7, serviceUuid, characteristicUuid, status);
                }
                // Runs for both complete and incomplete replies, so the next reply starts from an
                // empty buffer.
                receivedData.delete(0, receivedData.length());
                receivedCount = 0;
            }
            // Returning here keeps the last frame's payload from being appended a second time
            // below.
            return;
        }
        // Reached only for 0xC5 and 0xC6 frames; any other marker returned above without changing
        // state.
        appendReceivedData(payload);
    }

    /**
     * Returns a new one-element array on each call.
     */
    static UUID[] getServiceUuids() {
        return new UUID[]{serviceUuid};
    }


    final Handler replyHandler = new BleLinkHandler(this, (byte) 0);


    /**
     * Static, so it is shared by every instance; the no-argument Handler binds to the looper of
     * the thread that first initializes the class.
     */
    static Handler mainHandler = new Handler();
    private final BleDeviceHandler connectCallback = new BleDeviceHandler(this, (byte) 0);

    /**
     * Pairs each scan result with the first requested gate whose name matches, then either
     * connects or reports the list.
     */
    final void matchGateDevices(){

         // Classic discovery is cancelled first so it does not keep running during the connect.
         if(bluetoothAdapter.isDiscovering()){
             bluetoothAdapter.cancelDiscovery();
         }

        List<DeviceInfo> rightDevcies = unlockInfo.getRightDevcies();
        List<TelvozoGateInfo> gateInfos = new ArrayList<TelvozoGateInfo>();

        for (BleScanInfo bleScanInfo : scanResults){
            for(DeviceInfo deviceInfo : rightDevcies){
                if (deviceInfo.getDeviceName().equals(bleScanInfo.name)){
                    TelvozoGateInfo gateInfo = new TelvozoGateInfo();
                    gateInfo.setId(deviceInfo.getDeviceId());
                    gateInfo.setName(deviceInfo.getDeviceName());
                    gateInfo.setMacAddress(bleScanInfo.address);
                    gateInfo.setRssi(bleScanInfo.getRssi());
                    gateInfos.add(gateInfo);
                    break;
                }
            }
        }
        unlockInfo.setTelvozoGateInfos(gateInfos);

        // Connects only for an unlock request with exactly one match; zero, several, or a
        // non-unlock request all report the list instead.
        if (unlockInfo.isUnlock()&&gateInfos.size()==1){
            TelvozoGateInfo gateInfo = gateInfos.get(0);
            unlockInfo.setGateInfo(gateInfo);
            unlockPending = true;
            connectDevice(gateInfo.getMacAddress());
        }
        else {
            if (bleHandler!=null){
                Message msg = new Message();
                msg.what = 3;

                // An empty scan gives null, while scan results with no name match give an empty
                // list, so a receiver can tell the two apart.
                msg.obj = scanResults.size()==0 ? null : gateInfos;

                bleHandler.sendMessage(msg);
            }
            else{
                Log.w(tag,"bleHandler is null");
            }
        }
    }

    /** Falls back to classic discovery when the LE scan found nothing. */
    void doAfterSearch() {
        Log.i(tag, "doAfterSearch mScanResults.size = " + scanResults.size()
                + " mBluetoothAdapter.isDiscovering():" + bluetoothAdapter.isDiscovering());
        // Classic discovery is tried only when the LE scan found nothing and discovery is not
        // already running; discoveryCheckTask is re-armed one second later.
        if (scanResults.size() <= 0 && !bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.startDiscovery();
            mainHandler.removeCallbacks(discoveryCheckTask);
            mainHandler.postDelayed(discoveryCheckTask, 1000);
            return;
        }
        matchGateDevices();
    }

    Runnable discoveryCheckTask = new DiscoveryCheckTask(this);


    private BroadcastReceiver discoveryReceiver = new DiscoveryReceiver(this);

    /** Ends the current request: clears the busy flag and stops scanning. */
    final void stop() {
        opening = false;
        unlockPending = false;
        // The open timeout is not cancelled here; connectFail removes it itself before calling
        // stop().
        scanLeDevice(false);
        mainHandler.removeCallbacks(discoveryCheckTask);
    }

    /** The chosen gate could not be reached. */
    final void connectFail(String address) {
        Log.w(tag, "connect fail " + address);
        bleHandler.removeCallbacks(openTimeoutTask);
        // Reports code 10004, with the request kind taken from unlockInfo.
        listener.onFailure(unlockInfo.isUnlock(), "10004");
        stop();
    }

    final void sendRequest(byte[] data) {
        transmitBlePacket(data);
    }

    public final void close(){
        try {
            // The catch swallows any exception here; if unregistering throws, the unbind and the
            // instance reset below are skipped.
            context.unregisterReceiver(discoveryReceiver);
            if(smartService != null)
                context.unbindService(serviceConnection);

            instance = null;
        }
        catch (Exception e){
        }
    }


    /**
     * Unlocks one known gate by connecting directly to its MAC address without scanning; results
     * arrive through listener.
     */
    public final void unlockWithGate(String userCode,TelvozoGateInfo gateInfo,int timeout,TelvozoBluetoothAccessListener listener){


        long blueCode=0;


        this.listener = listener;

        try{
            // The user code is prefixed with 6, so "12345" becomes 612345; non-digits or too many
            // digits fail with 10005.
            blueCode = Long.parseLong("6" + userCode);
        }
        catch (Exception e){
            if(this.listener !=null)
                this.listener.onFailure(true,"10005");
            return;
        }


        // Failures here are reported only when a listener was supplied, and opening is not
        // touched.
        if(blueCode == 0 || gateInfo ==null || TextUtils.isEmpty(gateInfo.getMacAddress())||timeout<=0 || this.listener==null){
            Log.i(tag,"parameter error!");
            if(this.listener !=null){

                this.listener.onFailure(true,"10005");
            }
            return;
        }

        // A request already in progress is rejected without clearing its flag.
        if(opening){
            Log.i(tag,"try to open now!");

            this.listener.onFailure(true,"10008");
            return;
        }

        opening = true;

        if (BluetoothAdapter.getDefaultAdapter()==null || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Log.i(tag,"bluetooth disable");
            // opening was just set, so it is cleared again before returning.
            this.listener.onFailure(true,"10001");
            opening = false;
            return;
        }

        // The service is bound in the constructor, but it may still be unbound after close or a
        // disconnect, so it is bound again here. Binding completes asynchronously, so smartService
        // can still be null when connectDevice runs just below; connectDevice then waits for it.
        if (smartService == null) {
            Intent gattService = new Intent(context,
                    BtSmartService.class);
            context.bindService(gattService, serviceConnection,
                    Context.BIND_AUTO_CREATE);
        }

        if (bluetoothAdapter == null) {

            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }

        // A fresh UnlockInfo per request carries the card id and the single chosen gate, which the
        // reply handler later returns in its message.
        unlockInfo = new UnlockInfo();
        unlockInfo.setCardId(blueCode);
        List<TelvozoGateInfo> gateInfos = new ArrayList<>();
        gateInfos.add(gateInfo);
        unlockInfo.setTelvozoGateInfos(gateInfos);
        unlockInfo.setGateInfo(gateInfo);
        unlockInfo.setUnlock(true);


        unlockPending = true;
        bleHandler.removeCallbacks(openTimeoutTask);
        // timeout is in seconds; the task is posted before connecting so even a stalled bind or
        // connect ends at the deadline.
        bleHandler.postDelayed(openTimeoutTask,timeout*1000);

        connectDevice(gateInfo.getMacAddress());

    }


    /**
     * Scans for the named gates; with isUnlock true and exactly one match it connects, otherwise
     * matchGateDevices reports the matches.
     */
    public final void unlockWithDeviceNames(String userCode, List<String> gateDeviceNames, boolean isUnlock,int timeout, TelvozoBluetoothAccessListener listener) {


        long blueCode=0;

        this.listener = listener;

        try{
            blueCode = Long.parseLong("6"+userCode);
        }
        catch (Exception e){

            if(this.listener !=null)
                this.listener.onFailure(isUnlock,"10005");
            return;
        }


        // An empty name list, a non-positive timeout or a missing listener fail with 10005,
        // reported with the caller's isUnlock value.
        if(blueCode == 0 || gateDeviceNames==null||gateDeviceNames.size()<=0||timeout<=0 ||this.listener == null){
           Log.i(tag,"parameter error!");
            if(this.listener !=null){
                this.listener.onFailure(isUnlock,"10005");

            }
           return;
        }

        if(opening){
            Log.i(tag,"try to open now!");
            this.listener.onFailure(isUnlock,"10008");
            return;
        }

        opening = true;

        if (BluetoothAdapter.getDefaultAdapter()==null || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Log.i(tag,"bluetooth disable");
            this.listener.onFailure(isUnlock,"10001");
            opening = false;
            return;
        }

        if (smartService == null) {
            Intent gattService = new Intent(context,
                    BtSmartService.class);
            context.bindService(gattService, serviceConnection,
                    Context.BIND_AUTO_CREATE);
        }

        if (bluetoothAdapter == null) {

            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }

        unlockInfo = new UnlockInfo();
        unlockInfo.setCardId(blueCode);
        // Each name becomes a DeviceInfo holding only a name; matchGateDevices compares these
        // names with the advertised ones.
        List<DeviceInfo> gateDevices = new ArrayList<>();
        for(int i=0;i<gateDeviceNames.size();i++){
            DeviceInfo gateDevice = new DeviceInfo();
            gateDevice.setDeviceName(gateDeviceNames.get(i));
            gateDevices.add(gateDevice);
        }
        unlockInfo.setRightDevices(gateDevices);
        unlockInfo.setUnlock(isUnlock);


        bleHandler.removeCallbacks(openTimeoutTask);
        bleHandler.postDelayed(openTimeoutTask,timeout*1000);

        // The scan clears earlier results first and runs for scanPeriod milliseconds.
        scanLeDevice(true);

    }
}
