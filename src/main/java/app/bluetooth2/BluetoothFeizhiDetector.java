/*
 * Finds a BLE gamepad by its advertised name, connects to it over GATT, turns on notifications and
 * passes each notified value to a BluetoothKeyParser built around the CmdSender. After init
 * supplies the adapter, discover takes one of two paths. If a matching device is bonded, it looks
 * at devices connected on a profile proxy; otherwise it runs an LE scan limited to 8 seconds. Both
 * paths end in connectGatt. GATT and proxy callbacks post much of their work to one Handler, so
 * connect, service setup, reset and destroy run in turn on its looper. Once notifications are on,
 * a helper thread sends messages once a second so handleMessage can write a fixed command up to
 * five times.
 */
package app.bluetooth2;

import app.util2.ResourceUtil;

import app.keyconfig.util.ExternalDevicesReportUtils;

import app.util2.ThreadUtil;

import log.Logger;

import ui.helper.ToastUtils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talmero.pcgo.eltania.R;

import java.io.UnsupportedEncodingException;
import java.util.Set;
import java.util.UUID;

import obbenia.StateListener;

import command.CmdSender;

public class BluetoothFeizhiDetector implements Handler.Callback {

  public static final UUID SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
  public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
  public static final UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
  public static final UUID CLIENT_CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
  public static final UUID DEVICE_INFO_SERVICE_UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
  public static final UUID FIRMWARE_REVISION_UUID = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
  /**
   * Refilled to 5 each time notification setup succeeds. Each write in sendPendingCommand takes
   * one away.
   */
  public int writeRetryCount = 5;//剩余的指令发送次数
  /**
   * Current GATT client. connectGatt closes any previous client before replacing it, and only
   * destroy closes and clears it. reset keeps it, so a later connectGatt for the same address can
   * reuse it.
   */
  public BluetoothGatt gatt;
  /**
   * Set true on the handler thread once discoverServices has been requested. reset and destroy
   * clear it.
   */
  public boolean connected;
  /**
   * Set when the notification descriptor write is issued. writeCommand and sendPendingCommand need
   * it.
   */
  public boolean ready;
  /**
   * Address that gatt belongs to. connectGatt compares against it to decide whether to reuse gatt
   * or open a new client.
   */
  public String address;
  public final BluetoothGattCallback gattCallback;
  public Context context;
  public BluetoothAdapter adapter;
  public BluetoothManager manager;
  public BluetoothKeyParser dataHandler;
  /**
   * This object is the Handler's callback, so every message sent to handler reaches handleMessage,
   * whatever its what value.
   */
  public Handler handler = new Handler(ThreadUtil.getLooper(0), this);
  //扫描超时后停止扫描
  public Runnable stopScanTask = new Runnable() {
    public void run() {
      BluetoothFeizhiDetector.this.stopLeScan2();
    }
  };
  //扫描回调
  public BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
    // Results are ignored while state is 1, because a connect request is already in flight. A
    // device qualifies only with a matching name, a discoverable flag in its scan record, and no
    // current connection. The scan is stopped before the connect is posted.
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
      if (device != null && state != 1) {
        boolean checkResult = hasDiscoverableFlag(scanRecord);
        boolean isFeizhiDevice = isFeizhiName(device.getName());
        final String address = device.getAddress();
        Log.v("BluetoothFeizhi",
            "onLeScan device:" + device.getName() + " address:" + address + " isFeizhiDevice:"
                + isFeizhiDevice + " checkResult:" + checkResult);
        if (isFeizhiDevice && !connected && checkResult) {
          stopLeScan2();
          handler.post(new Runnable() {
            public void run() {
              // Skips the connect when gatt already exists for this same address. Otherwise it
              // looks the device up by address, connects, and reports the outcome with the device
              // name.
              if (BluetoothFeizhiDetector.this.address == null
                  || !address.equals(BluetoothFeizhiDetector.this.address) || gatt == null) {
                BluetoothDevice remoteDevice = BluetoothFeizhiDetector.this.adapter.getRemoteDevice(
                    address);
                boolean b = connectGatt(remoteDevice);
                ExternalDevicesReportUtils.reportExternalDevice(b, remoteDevice.getName());
              }
            }
          });
        }

      }
    }
  };
  /**
   * Connection phase. It is 0 when idle (set on disconnect, reset and destroy), 1 after
   * connectGatt requests a connection, and 2 once the link is up and service discovery has been
   * asked for. A scan starts only in state 0.
   */
  public int state;

  public BluetoothFeizhiDetector(Context context, CmdSender cmdSender) {
    this.gattCallback = new BluetoothGattCallback() {

      public void onCharacteristicChanged(BluetoothGatt gatt,
          BluetoothGattCharacteristic characteristic) {
        // Every notified value is handed to the parser as received. The characteristic is not
        // checked here.
        BluetoothFeizhiDetector.this.dataHandler.handleReport(characteristic.getValue());
      }

      public void onCharacteristicRead(BluetoothGatt gatt,
          BluetoothGattCharacteristic characteristic, int status) {
        Logger.i("BluetoothFeizhi", "onCharacteristicRead uuid:" + characteristic.getUuid(), 465,
            "_BluetoothFeizhiDetector.java");
        // Only the firmware revision read is decoded, as UTF-8 text, and it is just logged.
        if (characteristic.getUuid().equals(BluetoothFeizhiDetector.FIRMWARE_REVISION_UUID)) {
          try {
            Logger.i("BluetoothFeizhi",
                "onCharacteristicRead str:" + new String(characteristic.getValue(), "UTF-8"), 469,
                "_BluetoothFeizhiDetector.java");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
        }

      }

      public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
        Logger.i("BluetoothFeizhi", "onConnectionStateChange status:" + status + " newState:" + newState,
            369, "_BluetoothFeizhiDetector.java");
        if (newState == BluetoothProfile.STATE_CONNECTED) {
          // 等待 connectGatt 返回并保存 gatt 对象
          int remainingTries = 20;
          // This callback can come before connectGatt has stored gatt, so it polls up to 20 times
          // at 20 ms, about 400 ms in all. It then carries on even if gatt is still null.
          while (BluetoothFeizhiDetector.this.gatt == null) {

            try {
              Thread.sleep(20L);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }

            --remainingTries;
            if (remainingTries <= 0) {
              break;
            }
          }

          // If gatt never appeared, the posted task does nothing, and state stays 1.
          BluetoothFeizhiDetector.this.handler.post(new Runnable() {
            public void run() {
              if (BluetoothFeizhiDetector.this.gatt != null) {
                BluetoothFeizhiDetector.this.state = 2;
                BluetoothFeizhiDetector.this.gatt.discoverServices();
                BluetoothFeizhiDetector.this.connected = true;
              }

            }
          });
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
          // Only state is cleared here. connected and ready keep their values until reset or
          // destroy, and both the scan callback and scanFeizhiBluetoothDevice refuse to proceed
          // while connected is true.
          BluetoothFeizhiDetector.this.state = 0;
        }

      }

      public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
        Logger.i("BluetoothFeizhi",
            "onServicesDiscovered name:" + bluetoothGatt.getDevice().getName() + " status:" + status, 403,
            "_BluetoothFeizhiDetector.java");
        // On any status but GATT_SUCCESS nothing further is scheduled.
        if (status == BluetoothGatt.GATT_SUCCESS) {
          // After 100 ms, this task enables notifications on the notify characteristic. A missing
          // service or characteristic calls reset instead.
          BluetoothFeizhiDetector.this.handler.postDelayed(new Runnable() {
            public void run() {
              if (BluetoothFeizhiDetector.this.gatt != null) {
                BluetoothGattService service = BluetoothFeizhiDetector.this.gatt.getService(
                    BluetoothFeizhiDetector.SERVICE_UUID);
                Logger.i("BluetoothFeizhi", "onServicesDiscovered1 mGatt.getService(f7701e):" + service,
                    409, "_BluetoothFeizhiDetector.java");
                if (service == null) {
                  Log.e("BluetoothFeizhi", "手柄连接出错 service == null");
                  BluetoothFeizhiDetector.this.reset();
                } else {
                  BluetoothGattCharacteristic characteristic = service.getCharacteristic(
                      BluetoothFeizhiDetector.NOTIFY_CHARACTERISTIC_UUID);
                  Logger.i("BluetoothFeizhi",
                      "onServicesDiscovered1 service.getCharacteristic(f7703g):" + characteristic, 416,
                      "_BluetoothFeizhiDetector.java");
                  if (characteristic == null) {
                    Log.e("BluetoothFeizhi", "手柄连接出错 characteristic == null");
                    BluetoothFeizhiDetector.this.reset();
                  } else {
                    // Enabling notification locally is only half the step. Writing
                    // ENABLE_NOTIFICATION_VALUE into the Client Characteristic Configuration
                    // descriptor (0x2902) is what makes the device start sending.
                    BluetoothFeizhiDetector.this.gatt.setCharacteristicNotification(characteristic, true);
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(
                        BluetoothFeizhiDetector.CLIENT_CONFIG_DESCRIPTOR_UUID);
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    BluetoothFeizhiDetector.this.gatt.writeDescriptor(descriptor);
                    // ready is set as soon as the descriptor write is issued, not when it
                    // completes. The count is refilled so the thread below has sends to spend.
                    BluetoothFeizhiDetector.this.ready = true;
                    BluetoothFeizhiDetector.this.writeRetryCount = 5;
                    // 每秒触发一次指令发送，直到次数用完
                    new Thread(new Runnable() {
                      @Override
                      public void run() {
                        // Sends up to five messages, one per second, and stops early once
                        // writeRetryCount reaches 0. Example: the count starts at 5, each message
                        // makes sendPendingCommand spend one, and five writes go out. If reset
                        // clears ready in between, the remaining messages still arrive but write
                        // nothing.
                        for (int tries = 5; tries > 0
                            && BluetoothFeizhiDetector.this.writeRetryCount > 0; --tries) {
                          try {
                            Thread.sleep(1000);
                          } catch (InterruptedException e) {
                            e.printStackTrace();
                          }
                          BluetoothFeizhiDetector.this.handler.sendEmptyMessage(0);
                        }
                      }
                    }).start();
                  }
                }
              }
            }
          }, 100L);
          // Runs 900 ms after the notification setup. If the device has the Device Information
          // service (0x180A), this reads its Firmware Revision String (0x2A26), and the value
          // arrives in onCharacteristicRead.
          BluetoothFeizhiDetector.this.handler.postDelayed(new Runnable() {
            public void run() {
              if (BluetoothFeizhiDetector.this.gatt != null) {
                BluetoothGattService gattService = BluetoothFeizhiDetector.this.gatt.getService(DEVICE_INFO_SERVICE_UUID);
                Logger.i("BluetoothFeizhi", "onServicesDiscovered2 mGatt.getService(f7698b):" + gattService, 450,
                    "_BluetoothFeizhiDetector.java");
                if (gattService != null) {
                  BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(
                      FIRMWARE_REVISION_UUID);
                  Logger.i("BluetoothFeizhi",
                      "onServicesDiscovered2 service.getCharacteristic(f7697a):" + characteristic, 453,
                      "_BluetoothFeizhiDetector.java");
                  if (characteristic != null) {
                    BluetoothFeizhiDetector.this.gatt.readCharacteristic(characteristic);
                  }

                }
              }
            }
          }, 1000L);
        }

      }

    };
    // adapter and manager stay null until init runs.
    this.context = context;
    this.dataHandler = new BluetoothKeyParser(cmdSender);
  }

  // 检查广播数据中的可发现标志位
  public final boolean hasDiscoverableFlag(byte[] scanRecord) {
    if (scanRecord == null) {
      return false;
    } else {
      // Treats the first byte equal to 1 as the Flags AD type and tests bits 0 and 1 of the
      // following byte, which are the LE Limited and General Discoverable bits. Example: a record
      // starting 02 01 06 has 1 at index 1, flags 0x06, bit 1 set, so the result is true. The loop
      // ends one byte early so that i + 1 stays in range.
      for (int i = 0; i < scanRecord.length - 1; ++i) {
        if (scanRecord[i] == 1) {
          int flags = scanRecord[i + 1];
          return (flags & 1) > 0 || (flags & 2) > 0;
        }
      }

      // An empty record, or one with no byte equal to 1 before the last position, gives false.
      return false;
    }
  }

  /**
   * Returns true when a connection is reused or requested, and also when the name test below
   * passes the device by. Returns false for a null device, a null adapter or address, or a failed
   * reconnect.
   */
  public final boolean connectGatt(BluetoothDevice device) {
    if (device == null) {
      this.logError(ResourceUtil.getString(R.string.gamepad_connect_failed));
      return false;
    } else {
      String deviceAddress = device.getAddress();
      Logger.i("BluetoothFeizhi", "connectGatt device:" + device.getName() + " address:" + deviceAddress, 228,
          "_BluetoothFeizhiDetector.java");
      if (this.adapter != null && deviceAddress != null) {
        // 同一设备已有 gatt 时直接重连
        if (deviceAddress.equals(this.address)) {
          BluetoothGatt currentGatt = this.gatt;
          if (currentGatt != null) {
            // connect() reuses the existing client, and on success state goes to 1 just as for a
            // new connection.
            if (currentGatt.connect()) {
              this.state = 1;
              return true;
            }
            this.logError(ResourceUtil.getString(R.string.gamepad_connect_failed));
            return false;
          }
        }
        // A name that contains neither "q1" nor "d1", ignoring case, leaves gatt, address and
        // state untouched.
        if (!this.isCompatibleName(device.getName())) {
          return true;
        }
        device.getType();
        if (this.gatt != null) {
          this.gatt.close();
        }
        // autoConnect is false, so the system makes a direct attempt. address and state are stored
        // only after connectGatt returns, which is why onConnectionStateChange waits for gatt.
        this.gatt = device.connectGatt(this.context, false, this.gattCallback);
        this.address = deviceAddress;
        this.state = 1;
        return true;
      } else {
        Log.w("BluetoothFeizhi", "this.mAdapter == null || str == null || !isConnected, return");
        return false;
      }
    }
  }

  public void destroy() {
    Logger.d("BluetoothFeizhi", "destroy mGatt:" + this.gatt, 139, "_BluetoothFeizhiDetector.java");
    // Teardown is posted, so it runs after tasks already queued on the handler, such as a pending
    // connect.
    if (this.gatt != null) {
      this.handler.post(new Runnable() {
        public void run() {
          if (BluetoothFeizhiDetector.this.gatt != null) {
            BluetoothFeizhiDetector.this.address = null;
            BluetoothFeizhiDetector.this.gatt.close();
            BluetoothFeizhiDetector.this.gatt = null;
            BluetoothFeizhiDetector.this.state = 0;
            BluetoothFeizhiDetector.this.connected = false;
            BluetoothFeizhiDetector.this.ready = false;
            // context is cleared as well, so init, connectGatt and registerServiceListener have no
            // context to use on this object afterwards.
            BluetoothFeizhiDetector.this.context = null;
            Logger.d("BluetoothFeizhi", "destroyed, mGatt = null", 152, "_BluetoothFeizhiDetector.java");
          }

        }
      });
    }

  }

  public void discover() {
    Logger.d("BluetoothFeizhi",
        "discover mAdapter.isEnabled():" + (this.adapter != null
            && this.adapter.isEnabled()) + " connected:" + this.connected, 99,
        "_BluetoothFeizhiDetector.java");
    // Runs only with an enabled adapter and with neither a connection nor a finished setup in
    // place. A bonded matching device leads to the profile-proxy path; otherwise a scan follows.
    if (this.adapter != null && this.adapter.isEnabled() && !this.connected && !this.ready) {
      boolean hasBonded = this.hasBondedFeizhiDevice();
      Logger.i("BluetoothFeizhi", "discover hasBondedFeizhiDevice:" + hasBonded, 103,
          "_BluetoothFeizhiDetector.java");
      if (hasBonded) {
        this.registerServiceListener();
      } else {
        this.scanFeizhiBluetoothDevice();
      }

    }
  }

  public final boolean hasBondedFeizhiDevice() {
    // Needs adapter from init. discover checks for that before calling here.
    Set<BluetoothDevice> bondedDevices = this.adapter.getBondedDevices();
    Logger.i("BluetoothFeizhi", "hasBondedFeizhiDevice bondedDevices:" + bondedDevices, 162,
        "_BluetoothFeizhiDetector.java");
    if (bondedDevices != null && bondedDevices.size() > 0) {
      for (BluetoothDevice device : bondedDevices) {
        if (device != null && this.isFeizhiName(device.getName())) {
          return true;
        }
      }
    }
    return false;
  }

  public void init() {
    BluetoothManager bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
    if (bluetoothManager != null) {
      this.manager = bluetoothManager;
      this.adapter = bluetoothManager.getAdapter();
      Logger.d("BluetoothFeizhi", "init adapter success", 91, "_BluetoothFeizhiDetector.java");
    }

  }

  public final boolean isAdapterEnabled() {
    boolean enabled = false;

    try {
      if (this.adapter != null && this.adapter.getState() == BluetoothAdapter.STATE_ON
          && this.adapter.isEnabled()) {
        enabled = true;
      }

      return enabled;
    } catch (Exception e) {
      Logger.e("BluetoothFeizhi", "isAdapterEnabled exception!", e, 508, "_BluetoothFeizhiDetector.java");
      return false;
    }
  }

  public final boolean isFeizhiName(String name) {
    // Matches two name prefixes and one suffix, ignoring case. A null name never matches.
    return name != null && (
        name.toLowerCase().startsWith("feizhi") || name.toLowerCase().startsWith("flydigi")
            || name.toLowerCase().endsWith("fdm"));
  }

  public final boolean isCompatibleName(String name) {
    // Substring test that connectGatt uses to decide whether to open a new connection.
    return name.toLowerCase().contains("q1") || name.toLowerCase().contains("d1");
  }

  public final void registerServiceListener() {
    Logger.i("BluetoothFeizhi", "registerServiceListener state:" + this.state, 175,
        "_BluetoothFeizhiDetector.java");
    this.adapter.getProfileProxy(this.context, new BluetoothProfile.ServiceListener() {

      public void onServiceConnected(final int profile, final BluetoothProfile proxy) {
        Logger.i("BluetoothFeizhi", "onServiceConnected profile:" + profile, 178,
            "_BluetoothFeizhiDetector.java");
        // The proxy callback's work is posted to the handler. Every path in that task closes the
        // proxy: a matching device, no match, no devices, or a SecurityException.
        BluetoothFeizhiDetector.this.handler.post(new Runnable() {
          public void run() {
            try {
              // A SecurityException from the proxy is logged and the proxy closed; no scan follows.
              if (proxy.getConnectedDevices().size() > 0) {
                // The first connected device with a matching name is connected and reported, and
                // the loop returns without looking at the rest.
                for (BluetoothDevice device : proxy.getConnectedDevices()) {
                  Logger.i("BluetoothFeizhi", "getConnectedDevices name:" + device.getName(), 185,
                      "_BluetoothFeizhiDetector.java");
                  if (isFeizhiName(device.getName())) {
                    boolean result = connectGatt(device);
                    Logger.d("BluetoothFeizhi", "connectGatt result:" + result, 188,
                        "_BluetoothFeizhiDetector.java");
                    adapter.closeProfileProxy(profile, proxy);
                    ExternalDevicesReportUtils.reportExternalDevice(result, device.getName());
                    return;
                  }
                }
                // None of the connected devices matched: close the proxy and scan as below.
                adapter.closeProfileProxy(profile, proxy);
                scanFeizhiBluetoothDevice();
              } else {
                adapter.closeProfileProxy(profile, proxy);
                scanFeizhiBluetoothDevice();
              }

            } catch (SecurityException e) {
              Logger.e("BluetoothFeizhi", "catch SecurityException", e, 202,
                  "_BluetoothFeizhiDetector.java");
              adapter.closeProfileProxy(profile, proxy);
            }
          }
        });
      }

      public void onServiceDisconnected(int profile) {
        Logger.i("BluetoothFeizhi", "onServiceConnected profile:" + profile, 209,
            "_BluetoothFeizhiDetector.java");
      }
    }, 4);
  }

  /**
   * The disconnect is posted, but the flags are cleared at once, so writes stop immediately. gatt
   * and address are kept, letting connectGatt reconnect the same device through gatt.connect().
   * The parser's listener is detached and any scan is stopped.
   */
  public void reset() {
    Logger.d("BluetoothFeizhi", "reset", 116, "_BluetoothFeizhiDetector.java");
    if (this.gatt != null) {
      this.handler.post(new Runnable() {
        public void run() {
          if (BluetoothFeizhiDetector.this.gatt != null) {
            BluetoothFeizhiDetector.this.gatt.disconnect();
          }

        }
      });
    }

    this.connected = false;
    this.ready = false;
    this.state = 0;
    this.dataHandler.setListener(null);
    this.stopLeScan2();
  }

  public final void scanFeizhiBluetoothDevice() {
    Logger.i("BluetoothFeizhi", "scanFeizhiBluetoothDevice", 264, "_BluetoothFeizhiDetector.java");
    // Posted, so the check of connected and state runs on the handler after earlier posted work,
    // such as a pending connect.
    if (this.adapter != null) {
      this.handler.post(new Runnable() {
        public void run() {
          if (!BluetoothFeizhiDetector.this.connected && BluetoothFeizhiDetector.this.state == 0) {
            BluetoothFeizhiDetector.this.startLeScan2();
          }

        }
      });
    }
  }

  public void setListener(StateListener listener) {
    // The parser holds the listener. reset sets it to null, so it has to be set again after a
    // reset.
    this.dataHandler.setListener(listener);
  }

  public final void startLeScan2() {
    // Skipped while classic discovery is running. The 8 s stop task is still scheduled if
    // startLeScan throws.
    if (!this.adapter.isDiscovering()) {
      Logger.d("BluetoothFeizhi", "startLeScan()", 517, "_BluetoothFeizhiDetector.java");

      try {
        this.adapter.startLeScan(this.scanCallback);
      } catch (IllegalStateException e) {
        Logger.w("BluetoothFeizhi", "catch IllegalStateException, skip startLeScan", 521,
            "_BluetoothFeizhiDetector.java");
      }

      this.handler.postDelayed(this.stopScanTask, 8000L);
    }
  }

  public final void stopLeScan2() {
    Logger.d("BluetoothFeizhi", "stopLeScan() isAdapterEnabled:" + this.isAdapterEnabled(), 530,
        "_BluetoothFeizhiDetector.java");
    // With the adapter off, neither the scan stop nor the removal of the pending timeout runs. The
    // timeout task, if still queued, calls this again later.
    if (this.isAdapterEnabled()) {
      try {
        this.adapter.stopLeScan(this.scanCallback);
      } catch (IllegalStateException e) {
        Logger.w("BluetoothFeizhi", "catch IllegalStateException, skip stopLeScan", 535,
            "_BluetoothFeizhiDetector.java");
      }

      this.handler.removeCallbacks(this.stopScanTask);
    }
  }

  public final void logError(String msg) {
    ToastUtils.showText(msg);
  }

  public final void sendPendingCommand() {
    // All three conditions must hold. Each call that passes spends one try and writes the fixed
    // three-byte command.
    if (this.connected && this.ready && this.writeRetryCount > 0) {
      --this.writeRetryCount;
      this.writeCommand(new byte[]{-84, -17, 0});
    }
  }

  public final void writeCommand(byte[] value) {
    // Writes go to the write characteristic of the same service that carries notifications. A
    // missing service or characteristic passes a message to logError and resets.
    if (this.gatt != null && this.ready) {
      BluetoothGattService service = this.gatt.getService(SERVICE_UUID);
      if (service == null) {
        this.logError("Rx service not found!");
        this.reset();
      } else {
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(
            WRITE_CHARACTERISTIC_UUID);

        if (characteristic == null) {
          this.logError("Rx characteristic not found!");
          this.reset();
        } else {
          characteristic.setValue(value);
          this.gatt.writeCharacteristic(characteristic);
        }
      }
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    // msg.what is only logged, and any message triggers one sendPendingCommand. Returning false
    // lets Handler go on to its own handleMessage.
    Logger.i("BluetoothFeizhi", "handleMessage msg.what:" + msg.what + " mWriteCharacteristicTryCount:" + this.writeRetryCount, 78,
        "_BluetoothFeizhiDetector.java");
    this.sendPendingCommand();
    return false;
  }
}
