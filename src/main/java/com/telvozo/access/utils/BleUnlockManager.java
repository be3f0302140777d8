/*
 * Singleton that opens a lock over BLE by device name. startUnlock validates its input and starts
 * an LE scan; DeviceNameScanCallback connects to the matching device. startUnlock also posts
 * ScanStopTask after mScanDelay and mScanFailTask after the caller's timeout. transmitBlePacket
 * splits outgoing data into framed packets of at most 20 bytes. Notified packets come back through
 * handleNotifyData, which builds up text via appendReceivedData, converts the finished text to
 * bytes and posts what 0 or 1 to mEventHandler. mIsOpening blocks overlapping attempts, and
 * release unregisters, unbinds and drops the instance.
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
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.telvozo.access.btsmart.BtSmartService;
import com.telvozo.access.interfaces.TelvozoBtUnlockRegisterListener;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙开锁管理类
 */

public class BleUnlockManager {

	/**
	 * Created by the first getInstance call and cleared by release, so a later getInstance binds
	 * the service and registers the receiver again.
	 */
	private static BleUnlockManager sInstance;
	
	private Context mContext;
	private BluetoothManager mBluetoothManager = null;
	BluetoothAdapter mBluetoothAdapter = null;
	final String mLogTag = BleUnlockManager.class.getSimpleName();
	final BleConnectionCallback mConnectCallback = new BleConnectionCallback(this, (byte) 0);
	final Handler mLinkHandler = new BleGattHandler(this, (byte) 0);
	/** 服务id **/
	protected static final UUID SERVICE_UUID = UUID
			.fromString("039FA342-34C1-11E4-99E2-7845C4A6DF7D");
	/** 特征id **/
	protected static final UUID CHAR_UUID = UUID
			.fromString("039FA343-34C1-11E4-99E3-7845C4A6DF7D");
	/** 开锁用基准码 **/
	String mAccessCode;
	/** 设备名 **/
	String mDeviceName;
	/** 设备地址 **/
	String mDeviceAddress;
	/** 扫描时长 **/
	private long mScanDelay = 1000;
	/** 信号强度下限 **/
	private final int mMinRssi = -90;
	/** 是否已找到设备 **/
	boolean mDeviceFound = false;
	/** 扫描失败任务 **/
	Runnable mScanFailTask = new ScanFailTask(this);
	/**
	 * Bound to the main looper, so outcomes posted from handleNotifyData and the scan-fail task
	 * run on the main thread.
	 */
	Handler mEventHandler = new UnlockResultHandler(this, Looper.getMainLooper());
	/**
	 * Built with the no-argument Handler constructor, so it uses the looper of the thread that
	 * initializes this class.
	 */
	static Handler mTimeoutHandler = new Handler();
	/** 是否正在开锁 **/
	boolean mIsOpening = false;
	/** 封装的蓝牙服务 **/
	BtSmartService mSmartService = null;
	private ServiceConnection mServiceConnection = new SmartServiceConnection(this);
	private BroadcastReceiver mDiscoveryReceiver = new ScanStateReceiver(this);
	
	/* 配对Service UUID */
	protected static final UUID PAIR_SERVICE_UUID = UUID.fromString("A08F7710-C37C-11E3-99CC-0228AC012A70");
	/* 配对Char UUID */
	protected static final UUID PAIR_CHAR_UUID = UUID.fromString("B34AE89E-C37C-11E3-940E-0228AC012A70");
	/* 密码Service UUID */
	protected static final UUID KEY_SERVICE_UUID = UUID.fromString("BB8A27E0-C37C-11E3-B953-0228AC012A70");
	/* 密码Char写请求 UUID */
	protected static final UUID KEY_WRITE_UUID = UUID.fromString("BB8A27E2-C37C-11E3-B954-0228AC012A70");
	/* 密码Char返回结果 UUID */
	protected static final UUID KEY_NOTIFY_UUID = UUID.fromString("BB8A27E3-C37C-11E3-B954-0228AC012A70");
	
	/* 老服务服务UUID */
	protected static final UUID LEGACY_SERVICE_UUID = UUID.fromString("039FA342-34C1-11E4-99E2-7845C4A6DF7D");
	/* 老服务写请求 UUID */
	protected static final UUID LEGACY_CHAR_UUID = UUID.fromString("039FA343-34C1-11E4-99E3-7845C4A6DF7D");
	
	/** 搜索设备回调 **/
	BluetoothAdapter.LeScanCallback mLeScanCallback = new DeviceNameScanCallback(this);
	
	/**
	 * 私有方式构造
	 * @param context
	 */
	private BleUnlockManager(Context context) {
		// Binds BtSmartService, fetches the adapter and registers mDiscoveryReceiver for discovery
		// start, finish and device-found broadcasts.
		mContext = context;
		
		// 绑定服务
		Intent serviceIntent = new Intent(context, BtSmartService.class);
		mContext.bindService(serviceIntent, mServiceConnection,
				Context.BIND_AUTO_CREATE);
	
		mBluetoothManager = (BluetoothManager) mContext
				.getSystemService(Context.BLUETOOTH_SERVICE);
		mBluetoothAdapter = mBluetoothManager.getAdapter();
		
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		mContext.registerReceiver(mDiscoveryReceiver, filter);
		
	}
	
	/**
	 * 获取BleUnlockManager实例
	 * @param context
	 */
	public static BleUnlockManager getInstance(Context context) {
		// Not synchronized; the context from the first call is kept until release, and later
		// contexts are ignored.
		if (sInstance == null) {
			sInstance = new BleUnlockManager(context);
		}
		
		return sInstance;
	}
	
	/**
	 * 解析广播数据中的服务UUID
	 */
	List<UUID> parseServiceUuids(byte[] advertisedData) {
		// Walks advertising data as length-type-value records, where each length byte counts the
		// type byte plus the payload. Types 2 and 3 hold 16-bit UUIDs, which are expanded into the
		// Bluetooth base UUID. Types 6 and 7 hold 128-bit UUIDs, and other types are skipped. A
		// zero length, or a length running past the array, ends the walk.
		List<UUID> uuids = new ArrayList<>();
		int offset = 0;
		// At least three bytes must remain (length, type, one data byte): for a 31-byte record the
		// loop stops once offset reaches 29.
		while (offset < advertisedData.length - 2) {
			int len = advertisedData[offset++] & 0xff;
			if (len == 0 || len > advertisedData.length - offset) {
				break;
			}
			int type = advertisedData[offset++];
			switch (type) {
			case 2:
			case 3:
				// 16位UUID
				while (len > 1 && offset + 1 < advertisedData.length) {
					// Little-endian: bytes 0x0D 0x18 give 0x180D, formatted as
					// 0000180d-0000-1000-8000-00805f9b34fb.
					int uuid16 = advertisedData[offset++];
					uuid16 += (advertisedData[offset++] << 8);
					// len still includes the type byte, so the len > 1 test leaves it out: a
					// length of 5 yields two UUIDs and stops at 1.
					len -= 2;
					uuids.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", uuid16)));
				}
				break;
			case 6:
			case 7:
				// 128位UUID
				for (; len >= 16; len -= 16) {
					// The 16 bytes are read as two little-endian longs, low half first, matching
					// the reversed byte order of 128-bit UUIDs in advertisements. A record that is
					// too short is logged and skipped, and offset still advances by 16. A length
					// of 17 yields exactly one UUID.
					try {
						ByteBuffer buffer = ByteBuffer.wrap(advertisedData, offset, 16).order(ByteOrder.LITTLE_ENDIAN);
						long leastSignificantBits = buffer.getLong();
						long mostSignificantBits = buffer.getLong();
						uuids.add(new UUID(mostSignificantBits, leastSignificantBits));
					} catch (IndexOutOfBoundsException e) {
						Log.e(mLogTag, e.toString());
					}
					offset += 16;
				}
				break;
			default:
				// len - 1 because the type byte has already been consumed.
				offset += (len - 1);
				break;
			}
		}
		for (UUID uuid : uuids) {
			Log.i(mLogTag, uuid.toString());
		}
		return uuids;
	}
	
	/**
	 * 分包发送蓝牙数据
	 */
	void transmitBlePacket(byte[] data) {
		// Frames data into writes of at most 20 bytes, all with request id 5 to the unlock
		// characteristic. The first packet is -91, 18, the sequence number, the total length and
		// 16 data bytes. Each middle packet is -90, 18 and 18 bytes. The last packet is -89, the
		// remaining count and the rest. Example: 50 bytes go out as 16, then 18, then a last
		// packet of 16 data bytes. Only data longer than 16 bytes is written.
		Log.i(mLogTag, "transmitBlePacket");
		if (data == null || data.length == 0) {
			Log.w(mLogTag, "Invalid parameter!");
			return;
		}
		int length = data.length;
		ByteBuffer source = ByteBuffer.wrap(data);
		if (length <= 0) {
			Log.w(mLogTag, "Invalid packet!");
			return;
		}
		if (length > 16) {
			// 首包：包头、序号、总长度及前16字节
			ByteBuffer first = ByteBuffer.allocate(20);
			first.put((byte) -91);
			first.put((byte) 18);
			first.put((byte) mSendSeq);
			first.put((byte) length);
			byte[] head = new byte[16];
			source.get(head);
			first.put(head);
			mSmartService.writeCharacteristic(5, SERVICE_UUID, CHAR_UUID, first.array());
			length -= 16;
			// 中间包：每包18字节
			for (; length >= 18; length -= 18) {
				byte[] chunk = new byte[18];
				ByteBuffer middle = ByteBuffer.allocate(20);
				middle.put((byte) -90);
				middle.put((byte) 18);
				source.get(chunk);
				middle.put(chunk);
				mSmartService.writeCharacteristic(5, SERVICE_UUID, CHAR_UUID, middle.array());
			}
			// 尾包：剩余字节
			if (length > 0) {
				ByteBuffer last = ByteBuffer.allocate(length + 2);
				byte[] tail = new byte[length];
				last.put((byte) -89);
				last.put((byte) length);
				source.get(tail);
				last.put(tail);
				mSmartService.writeCharacteristic(5, SERVICE_UUID, CHAR_UUID, last.array());
			}
		}
		// The sequence number advances once per message, not per packet.
		mSendSeq++;
	}
	
	/**
	 * 处理设备通知的数据包
	 */
	void handleNotifyData(byte[] data) {
		// Reassembles a reply by its first byte; any other first byte than the three below is
		// ignored. -59 starts a message: sequence and total length come from bytes 2 and 3, the
		// counters are reset, and the payload is taken from byte 4. -58 continues the message with
		// the payload from byte 2. -57 ends it: if the bytes received equal the announced length,
		// the text is decoded and the outcome posted. Otherwise a status packet (-88, seq,
		// received, 68) is written back.
		byte[] payload;
		if (data[0] == -59) {
			// 首包：序号与总长度
			pktSeq = data[2] & 0xff;
			pktLen = data[3] & 0xff;
			lenRecvAll = 0;
			isHexText = false;
			payload = Arrays.copyOfRange(data, 4, data.length);
		} else if (data[0] == -58) {
			payload = Arrays.copyOfRange(data, 2, data.length);
		} else {
			if (data[0] == -57) {
				appendReceivedData(Arrays.copyOfRange(data, 2, data.length));
				// Both sides count raw payload bytes: a 20-byte first packet plus a 10-byte last
				// one gives 16 + 8 = 24, which completes a pktLen of 24.
				if (pktLen == lenRecvAll) {
					String text = recvData.toString().replace(" ", "");
					int length = text.length();
					byte[] result;
					// Without a 0x prefix, the text is read as pairs of hex digits, so "0a1b"
					// gives bytes 10 and 27. With the prefix it is read in four-character groups,
					// so "0x0a0x1b" gives the same two bytes. An empty text or a length that is
					// not a multiple of the group size gives null.
					if (!text.startsWith("0x") && !text.startsWith("0X")) {
						if (length > 0 && length % 2 == 0) {
							int count = length / 2;
							result = new byte[count];
							for (int i = 0; i < count; i++) {
								result[i] = (byte) Integer.parseInt(text.substring(i * 2, (i + 1) * 2), 16);
							}
						} else {
							result = null;
						}
					} else if (length > 0 && length % 4 == 0) {
						int count = length / 4;
						result = new byte[count];
						for (int i = 0; i < count; i++) {
							result[i] = Integer.decode(text.substring(i * 4, (i + 1) * 4)).byteValue();
						}
					} else {
						result = null;
					}
					Log.i(mLogTag, "lihwlog data = " + recvData.toString());
					Message message;
					// Success needs at least 28 decoded bytes with index 27 equal to 1; anything
					// else, null included, posts what 1.
					if (result != null && result.length > 27 && result[27] == 1) {
						if (mEventHandler == null) {
							Log.w(mLogTag, "ble handler is null");
						} else {
							message = new Message();
							message.what = 0;
							mEventHandler.sendMessage(message);
						}
					} else if (mEventHandler == null) {
						Log.w(mLogTag, "ble handler is null");
					} else {
						message = new Message();
						message.what = 1;
						mEventHandler.sendMessage(message);
					}
					// The link is dropped after either outcome.
					mSmartService.disconnect();
				} else {
					int seq = pktSeq;
					int received = lenRecvAll;
					Log.i(mLogTag, "reportPacketStatus packet_flag = 68");
					byte[] status = {-88, (byte) seq, (byte) received, 68};
					mSmartService.writeCharacteristic(7, SERVICE_UUID, CHAR_UUID, status);
				}
				// The text and byte count are cleared after every last packet, complete or not.
				recvData.delete(0, recvData.length());
				lenRecvAll = 0;
			}
			return;
		}
		appendReceivedData(payload);
	}
	
	/**
	 * Returns a new one-element array on each call; the scan callbacks compare only index 0.
	 */
	protected static UUID[] getServiceUuids() {
		return new UUID[] { SERVICE_UUID };
	}
	
	/**
	 * 释放
	 */
	public final void release() {
		// If unregistering throws, the rest, including clearing sInstance, is skipped and the
		// exception is discarded.
		try {
			mContext.unregisterReceiver(mDiscoveryReceiver);
			// Unbinds only when mSmartService is set.
			if (mSmartService != null) {
				mContext.unbindService(mServiceConnection);
			}
			sInstance = null;

		} catch (Exception e) {
		}
	}
	
	TelvozoBtUnlockRegisterListener mListener;
	/**
	 * 开锁
	 * 
	 * @param accessCode
	 *            开锁用基准码
	 * @param deviceName
	 *            设备名
	 * @param timeout
	 *            开门超时时间
	 * @param listener
	 *            开门结果回调
	 */
	public final void startUnlock(String accessCode, String deviceName,
			int timeout, TelvozoBtUnlockRegisterListener listener) {
	    // The order of checks decides the code: a non-numeric access code gives 10005 first. Then
	    // a zero code, empty name, non-positive timeout or null listener also give 10005. After
	    // that, an attempt already running gives 10008, API below 18 gives 10007, and a missing or
	    // disabled adapter gives 10001.
	    mListener = listener;
		mAccessCode = accessCode;
		mDeviceName = deviceName;
		long code = 0;
		
		try {
			// Example: "0123" parses as 60123 and an empty code as 6; non-digits or a value beyond
			// the long range throw.
			code = Long.parseLong("6" + accessCode);
		} catch (Exception e) {
            if (mListener != null) {
            	mListener.onFailure("10005");
            }
            return;
		}
		// When listener is null, mListener is null too, so this failure goes unreported.
		if (code == 0 || TextUtils.isEmpty(deviceName)
				|| timeout <= 0 || listener == null) {
			// 参数错误
			Log.i(mLogTag, "parameter error!");
			if (mListener != null) {
            	mListener.onFailure("10005");
            }
			return;
		}
		
		if (mIsOpening) {
			Log.i(mLogTag, "try to open now!");
			if (mListener != null) {
            	mListener.onFailure("10008");
            }
			return;
		}
		
		// Set before the remaining checks; each early return below resets it to false.
		mIsOpening = true;
		
		if (Build.VERSION.SDK_INT < 18) {
			Log.w(mLogTag, "build version = " + Build.VERSION.SDK_INT
					+ " ,ble no support!");
			// 系统版本不支持蓝牙
			listener.onFailure("10007");
			mIsOpening = false;
			return;
		}
		
		if (  BluetoothAdapter.getDefaultAdapter() == null 
				|| !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
			Log.i(mLogTag, "bluetooth disable" );
			
			// 没有蓝牙或蓝牙没开启
			if (mListener != null) {
            	mListener.onFailure("10001");
            }
			mIsOpening = false;
			return;
		}
		 
		// bindService returns at once, so this call does not wait for mSmartService to be set.
		if (mSmartService == null) {
			// 获取蓝牙服务
			Intent intent = new Intent(mContext, BtSmartService.class);
			mContext.bindService(intent, mServiceConnection,
					Context.BIND_AUTO_CREATE);
		}
		
		if (mBluetoothAdapter == null) {
			mBluetoothManager = (BluetoothManager) mContext
					.getSystemService(Context.BLUETOOTH_SERVICE);
			mBluetoothAdapter = mBluetoothManager.getAdapter();
		}
		
		// 开始扫描蓝牙
		mBluetoothAdapter.startLeScan(mLeScanCallback);
		
		// ScanStopTask runs after mScanDelay (1000 ms); the scan callback cancels it by clearing
		// mTimeoutHandler once the named device is found.
		mTimeoutHandler.postDelayed(new ScanStopTask(this), mScanDelay);
		
		// timeout is in seconds: 10 schedules mScanFailTask after 10000 ms.
		mEventHandler.postDelayed(mScanFailTask, timeout * 1000);
	}
	/** 蓝牙数据 **/
	StringBuilder recvData = new StringBuilder();

	/**
	 * Set once a chunk is hex-encoded, so every later chunk of that message is also hex, until a
	 * new first packet resets it.
	 */
	boolean isHexText;
	/** 发送包序号 **/
	int mSendSeq = 1;
	/** 接收包序号 **/
	int pktSeq = 0;
	/**
	 * Total payload length from the first packet; a last packet completes the message only when
	 * lenRecvAll equals it.
	 */
	int pktLen = 0;
	int lenRecvAll = 0;
	
	/**
	 * Appends a chunk as text. If no earlier chunk was hex and every byte is printable ASCII (0x20
	 * to 0x7E), the bytes are added as characters. Otherwise each byte is added as two lowercase
	 * hex digits, and later chunks stay hex. Example: 0x41 0x42 appends "AB", while 0x01 0xFF
	 * appends "01ff". An empty chunk counts as text and appends nothing.
	 */
	final void appendReceivedData(byte[] data) {
		String str = null;

		Log.i(mLogTag, Arrays.toString(data));
		
		// Raw bytes are counted whatever the encoding, so the total can be compared with pktLen.
		lenRecvAll += data.length;

		boolean isText = false;

		if (!isHexText) {
			isText = true;
			for (byte b : data) {
					if (b >= 0x20 && b <= 0x7E) {// printable ascii
						isText = true;
					} else {
						isText = false;
						break;
					}
			}

			if (isText) {
				try {
					str = new String(data, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					isText = false;
				}
			}
		}

		if (!isText) {
			StringBuilder buffer = new StringBuilder();
			for (byte b : data) {
				buffer.append(String.format("%02x", b));
			}
			str = buffer.toString();
			isHexText = true;
		}
		
		recvData.append(str);

	}

}
