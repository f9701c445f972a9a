/*
 * Lets the user find nearby Bluetooth LE trackers, pick one and open its screen. Each start or
 * rescan runs a chain of checks: BLE hardware, runtime permissions, location services, Bluetooth
 * presence, then Bluetooth power. Each failed check shows a dialog and stops the chain. While
 * Bluetooth is off, a state subscription waits for it to come on before the scan starts. Scan
 * results go through addData into a ScanAdapter; selecting an item, or finding the last used
 * tracker, triggers a lock lookup that decides whether TrackerScreen opens. Name events from the
 * app bus rename listed trackers in place.
 */
package com.peltania.gui.fragments.nav.scan;

import androidx.core.location.LocationManagerCompat;
import android.location.LocationManager;
import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.databinding.ScanFragmentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screen.device.TrackerScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.bluetooth.scan.DevicesScanUtils;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.LastTracker;
import com.peltania.logic.models.TrackerLock;
import com.peltania.logic.models.TrackerName;
import com.peltania.logic.models.local.TrackerDevice;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.TrackerLockInfoObs;
import com.peltania.utils.bus.AppBusListener;
import com.peltania.utils.bus.AppBusProvider;
import com.github.ivbaranov.rxbluetooth.RxBluetooth;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanFragment extends BaseFragment<ScanFragmentBinding, BaseViewModel> {

    private RxBluetooth rxBluetooth;
    /**
     * Holds the one live Bluetooth state subscription. It is replaced each time the "Bluetooth
     * disabled" dialog is shown and disposed with the view.
     */
    private Disposable bluetoothStateDisposable;

    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    @Override
    protected ScanFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return ScanFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onBundle(Bundle argument) {

    }

    @Override
    public void onDestroyView() {
        // Disposal comes before super so state callbacks stop before the binding and dialog they
        // use are torn down.
        if (bluetoothStateDisposable != null) bluetoothStateDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    protected void onFragmentReady(ScanFragmentBinding binding, BaseViewModel model) {
        // rxBluetooth must exist before addStatInitialization, because its permission callback
        // reads Bluetooth availability and state from it.
        rxBluetooth = new RxBluetooth(getContext());
        addStatInitialization(binding);
        // Rescan reruns the whole check chain, not just the scan, so a permission or setting
        // changed in the meantime is picked up.
        binding.itemRescan.setOnClickListener(v -> addStatInitialization(binding));
        // The listener is tied to this fragment's owner and handles TrackerName events in
        // BusListener below.
        AppBusProvider.Companion.getInstance().registerBusListener(this.getOwner(), new BusListener());
        binding.scanHelpLink.setOnClickListener(v -> AppDialogs.getInstance().general(getString(R.string.scan_help_title), getString(R.string.scan_help_message))
                .withPositiveButtonListener(getString(R.string.button_close), null)
                .show());
    }

    /**
     * The BLE feature check runs before any permission request. A device without BLE only gets an
     * info dialog, and no permission prompt appears.
     */
    private void addStatInitialization(ScanFragmentBinding binding) {
        if (!requireActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            AppDialogs.getInstance().info(getString(R.string.bluetooth_feature_missing)).show();
            return;
        }
        List<String> permissionsList = new ArrayList<>();

        // The permission set depends on the API level. Level 33 and up adds NEARBY_WIFI_DEVICES to
        // the scan and connect pair. Level 31 and 32 use BLUETOOTH_SCAN and BLUETOOTH_CONNECT.
        // Older levels use the legacy BLUETOOTH and BLUETOOTH_ADMIN. Fine and coarse location are
        // requested in every branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // API level 33 (Android 13.0)
            permissionsList.add(Manifest.permission.BLUETOOTH_SCAN);
            permissionsList.add(Manifest.permission.BLUETOOTH_CONNECT);
            permissionsList.add(Manifest.permission.NEARBY_WIFI_DEVICES);
            permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {  // API level 31 (Android 12+)
            permissionsList.add(Manifest.permission.BLUETOOTH_SCAN);
            permissionsList.add(Manifest.permission.BLUETOOTH_CONNECT);
            permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {  // Older versions (API level 30 and below)
            permissionsList.add(Manifest.permission.BLUETOOTH);
            permissionsList.add(Manifest.permission.BLUETOOTH_ADMIN);
            permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }


        // PermissionX asks for the whole list at once. allGranted is false if even one entry is
        // denied, so the scan needs every listed permission.
        PermissionX.init(getAppActivity())
                .permissions(permissionsList)
                .request((allGranted, grantedList, deniedList) -> {
                    // The denial dialog cannot be cancelled. Its OK button navigates back first
                    // and then opens this app's system details page, where the user can grant the
                    // permissions by hand.
                    if (!allGranted) {
                        String message = getString(R.string.permissions_required);
                        AppDialogs.getInstance().general(getString(R.string.general_info_title), message)
                                .withPositiveButtonListener(getString(R.string.button_ok), () -> {
                                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                })
                                .withCancelable(false)
                                .show();
                        return;
                    }

                    // Despite its name, this flag only reports whether system location services
                    // are switched on.
                    boolean isAllFeatureAvailable = LocationManagerCompat.isLocationEnabled(requireContext().getSystemService(LocationManager.class));
                    boolean isBluetoothAvailable = rxBluetooth.isBluetoothAvailable();
                    boolean isBluetoothEnabled = rxBluetooth.isBluetoothEnabled();

                    // The checks run in a fixed order: location, then Bluetooth presence, then
                    // Bluetooth power. Each returns early, so addScanStart at the end runs only
                    // when all three pass.
                    if (!isAllFeatureAvailable) {
                        AppDialogs.getInstance().general(getString(R.string.general_info_title), getString(R.string.scan_location_service_info))
                                .withPositiveButtonListener(getString(R.string.scan_location_service_settings), () -> {
                                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(locationIntent);
                                })
                                .withNegativeButtonListener(getString(R.string.button_cancel), () -> requireActivity().getOnBackPressedDispatcher().onBackPressed())
                                .withCancelable(false)
                                .show();
                        return;
                    }

                    if (!isBluetoothAvailable) {
                        AppDialogs.getInstance().general(getString(R.string.general_info_title), getString(R.string.scan_bluetooth_not_available))
                                .withPositiveButtonListener(getString(R.string.button_ok), () -> requireActivity().getOnBackPressedDispatcher().onBackPressed())
                                .withCancelable(false)
                                .show();
                        return;
                    }


                    if (!isBluetoothEnabled) {
                        // The holder lets the button and state lambdas reach the dialog that is
                        // still being built. It is filled by set() before show(), so get() inside
                        // the callbacks is never empty.
                        AtomicReference<AppDialogs> bluetoothDialog = new AtomicReference<>();
                        bluetoothDialog.set(AppDialogs.getInstance().general(getString(R.string.general_info_title), getString(R.string.scan_bluetooth_disabled))
                                .withPositiveButtonListener(getString(R.string.scan_bluetooth_activate), () -> {
                                    // Despite the variable name, this intent opens the Bluetooth
                                    // settings page.
                                    Intent locationIntent = new Intent();
                                    locationIntent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    startActivity(locationIntent);
                                })
                                .withNegativeButtonListener(getString(R.string.button_cancel), () -> {
                                    // Cancel closes the dialog explicitly and then leaves the
                                    // screen, because this dialog is built with
                                    // withDismissAfterAction(false).
                                    AppDialogs.getInstance().close();
                                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                })
                                .withCancelable(false)
                                .withDismissAfterAction(false));

                        // The state observation starts only once the dialog is shown. An adapter
                        // that is on closes the dialog and starts the scan, and an adapter turning
                        // off or off shows it again.
                        bluetoothDialog.get().show(dialog -> {
                            // Disposing the previous subscription first keeps a single observer
                            // alive. Otherwise a second STATE_ON handler could start a second
                            // scan.
                            if (bluetoothStateDisposable != null) bluetoothStateDisposable.dispose();
                            // The state stream is subscribed on the computation scheduler and
                            // delivered on the main thread, so the dialog and binding calls inside
                            // run on the UI thread.
                            bluetoothStateDisposable = rxBluetooth.observeBluetoothState()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.computation())
                                    .subscribe(bluetoothState -> {
                                        switch (bluetoothState) {
                                            case BluetoothAdapter.STATE_ON:
                                                bluetoothDialog.get().close();
                                                // Reaching STATE_ON, whether by the user's action or
                                                // from outside, closes the dialog and starts the
                                                // scan directly, without rerunning the permission
                                                // checks.
                                                addScanStart(binding);
                                                break;

                                            case BluetoothAdapter.STATE_TURNING_OFF:
                                            case BluetoothAdapter.STATE_OFF:
                                                bluetoothDialog.get().show();

                                            default:
                                                break;
                                        }
                                    });
                        });

                        return;
                    }

                    addScanStart(binding);

                });
    }

    /**
     * Runs one scan through DevicesScanUtils with 4000 (1000 * 4) as its length argument. UI state
     * follows the listener: onStart locks the rescan button and shows the loader, and onDone
     * restores both.
     */
    private void addScanStart(ScanFragmentBinding binding) {

        DevicesScanUtils.getInstance().startScan(getOwner(), 1000 * 4, new DevicesScanUtils.ScanResultListener() {

            // Tracks whether the scan is still running. Results delivered between onStart and
            // onDone are flagged as partial, which holds back the last-tracker auto-open in
            // addData.
            boolean scanOngoing = false;

            @Override
            public void onStart() {
                scanOngoing = true;
                binding.scanSearching.setText(getString(R.string.scan_looking_for_trackers));
                binding.scanSearching.setVisibility(View.VISIBLE);
                binding.scanLoader.setVisibility(View.VISIBLE);
                // Disabling and dimming rescan to 50% alpha stops a second scan from being
                // launched while this one runs.
                binding.itemRescan.setEnabled(false);
                binding.itemRescan.setAlpha(0.5f);
            }

            @Override
            public void onDone() {
                scanOngoing = false;
                binding.scanSearching.setVisibility(View.GONE);
                binding.scanLoader.setVisibility(View.GONE);
                binding.itemRescan.setEnabled(true);
                binding.itemRescan.setAlpha(1f);
            }

            @Override
            public void onScanSuccess(List<TrackerDevice> devices) {
                addData(binding, devices, scanOngoing);
                if (devices.isEmpty()) {
                    // addData has already set this same title; the choice is repeated here after
                    // it returns.
                    binding.scanTitle.setText(R.string.scan_bluetooth_no_data);
                } else {
                    binding.scanTitle.setText(R.string.scan_select_tracker_title);
                }
            }
        });

    }

    /**
     * Shows scan results and may auto-open the last used tracker. The first call builds the
     * RecyclerView setup; later calls only refresh the existing adapter.
     */
    private void addData(ScanFragmentBinding binding, List<TrackerDevice> devices, boolean scanOngoing) {

        // Sorts in place by name, so the list the scan reported is reordered too.
        devices.sort(Comparator.comparing(TrackerDevice::getName));

        RecyclerView rvItemList = binding.itemRecyclerView;

        // The adapter doubles as a "set up already" marker. The layout manager and the 10 dp
        // spacing decoration are added only once; adding the decoration on every result would
        // stack the spacing.
        if (rvItemList.getAdapter() == null) {
            rvItemList.setLayoutManager(new GridLayoutManager(getContext(), 1));
            rvItemList.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(10), true));
            rvItemList.setAdapter(new ScanAdapter(getOwner(), devices, scanOngoing, new BaseSelectListener<>() {
                @Override
                public void onSelect(TrackerDevice item) {

                    // A tap fetches the tracker's lock info by its MAC-based ID before anything
                    // opens. If the lock has a user, a dialog names the holder's nickname and the
                    // tracker instead of opening it. Otherwise, including when no lock comes back,
                    // TrackerScreen opens.
                    new TrackerLockInfoObs(item.getMacAddressAsID(), new BaseObs.BaseObsCallback<>() {
                        @Override
                        public void onSuccess(TrackerLock info) {
                            item.setTrackerLock(info);
                            if (item.getTrackerLock() != null && item.getTrackerLock().getUser() != null) {

                                String title = getString(R.string.scan_lock_session_title);
                                String message = String.format(Locale.getDefault(),
                                        getString(R.string.scan_lock_session_message),
                                        item.getTrackerLock().getNickname(), item.getName());

                                AppDialogs.getInstance().general(title, message)
                                        .withPositiveButtonListener(getString(R.string.button_ok), null)
                                        .show();
                            } else {
                                TrackerScreen.openScreen(item);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // Lookup errors go to the shared error manager, and neither the dialog
                            // nor the screen appears.
                            AppErrorManager.getInstance().errorManager(e);
                        }
                    }).start(getOwner());

                }
            }));
        } else {
            ((ScanAdapter) rvItemList.getAdapter()).onUpdate(devices, scanOngoing);
        }

        if (devices.isEmpty()) {
            binding.scanTitle.setText(R.string.scan_bluetooth_no_data);
        } else {
            binding.scanTitle.setText(R.string.scan_select_tracker_title);
        }


        // Auto-open runs only on results that are not flagged as partial. This way the last
        // tracker is matched against a finished list, and a series of partial results cannot
        // trigger repeated lookups.
        LastTracker lastTracker = DataManager.getInstance().getLastTracker();
        if (lastTracker != null && !scanOngoing) {
            Long trackerMac = lastTracker.getTrackerMac();
            // Picks the first scanned device whose MAC ID equals the stored one. A null stored MAC
            // matches nothing, so no lookup starts.
            Optional.ofNullable(devices.stream()
                            .filter(device -> trackerMac != null && trackerMac == device.getMacAddressAsID())
                            .findFirst()
                            .orElse(null))
                    .ifPresent(trackerDevice -> new TrackerLockInfoObs(trackerDevice.getMacAddressAsID(), new BaseObs.BaseObsCallback<>() {
                        @Override
                        public void onSuccess(TrackerLock info) {
                            trackerDevice.setTrackerLock(info);
                            // Unlike a manual tap, a locked last tracker opens nothing and shows
                            // no dialog; the user sees the plain list.
                            if (info.getUser() == null) {
                                TrackerScreen.openScreen(trackerDevice);
                            }
                        }
                    }).start(getOwner()));
        }

    }

    private class BusListener extends AppBusListener {

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(TrackerName data) {
            // Events can arrive after the fragment has detached or with no name. Both are ignored,
            // so getBinding() is only used while the fragment is attached.
            if (!isAdded() || data.getName() == null) return;
            long mac = data.getMac();
            RecyclerView rvItemList = getBinding().itemRecyclerView;
            // The instanceof test also covers a null adapter, which is the case when a name event
            // arrives before the first scan result.
            if (rvItemList.getAdapter()instanceof ScanAdapter){
                ScanAdapter adapter = ((ScanAdapter) rvItemList.getAdapter());
                List<TrackerDevice> items = adapter.getItems();
                Optional<TrackerDevice> optionalTracker = items.stream()
                        .filter(trackerDevice -> trackerDevice.getMacAddressAsID() == mac)
                        .findFirst();
                // Only the first item with the matching MAC is renamed. The same list object is
                // handed back to the adapter so the new name shows without a rescan.
                optionalTracker.ifPresent(trackerDevice -> {
                    trackerDevice.setName(data.getName());
                    adapter.onUpdate(items);
                });
            }
        }
    }
}
