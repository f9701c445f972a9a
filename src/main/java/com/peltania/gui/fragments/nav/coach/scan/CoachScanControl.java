/*
 * Drives the tracker scan screen. initialized asks for the Bluetooth and location permissions that
 * fit the running Android version, checks the device state, and opens a dialog whose content hosts
 * a CoachScanAdapter list. A scan starts when the dialog is shown and again on each rescan. Its
 * listener collects the found devices, hides the ones the ongoing session already holds, and
 * passes the rest to addPopulateResult, which builds the list once and afterwards only updates it.
 * The adapter's selection callback drives the selected count, confirm and the select-all label,
 * and confirm hands the selection to the caller's CoachDevicesCallback.
 */
package com.peltania.gui.fragments.nav.coach.scan;

import androidx.core.location.LocationManagerCompat;
import android.location.LocationManager;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.databinding.CoachScanResultContentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.fragments.nav.coach.base.CoachBaseControl;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.bluetooth.scan.DevicesScanUtils;
import com.peltania.logic.models.local.CoachOngoingSession;
import com.peltania.logic.models.local.TrackerDevice;
import com.github.ivbaranov.rxbluetooth.RxBluetooth;
import com.permissionx.guolindev.PermissionX;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

public class CoachScanControl extends CoachBaseControl {

    /**
     * Receives the adapter's live selection map when the user confirms the scan dialog.
     */
    public interface CoachDevicesCallback {
        void onSelect(LinkedHashMap<String, TrackerDevice> selectedMap);
    }

    /**
     * Built from the application instance and used only to read whether Bluetooth is available and
     * enabled.
     */
    private final RxBluetooth rxBluetooth;

    public CoachScanControl(BaseFragment<?, ?> baseFragment) {
        super(baseFragment);
        rxBluetooth = new RxBluetooth(AppApplication.Companion.getInstance());
    }

    public void initialized(CoachOngoingSession ongoingSession, CoachDevicesCallback uiCallback) {

        // Without Bluetooth LE support, no permission is requested and only an info dialog is
        // shown.
        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            List<String> permissionsList = new ArrayList<>();
            // From TIRAMISU on, NEARBY_WIFI_DEVICES is added to the runtime scan and connect
            // permissions. From S below TIRAMISU, only scan and connect are asked. Older versions
            // get the legacy BLUETOOTH and BLUETOOTH_ADMIN pair, and fine and coarse location are
            // asked on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionsList.add(Manifest.permission.BLUETOOTH_SCAN);
                permissionsList.add(Manifest.permission.BLUETOOTH_CONNECT);
                permissionsList.add(Manifest.permission.NEARBY_WIFI_DEVICES);
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionsList.add(Manifest.permission.BLUETOOTH_SCAN);
                permissionsList.add(Manifest.permission.BLUETOOTH_CONNECT);
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                permissionsList.add(Manifest.permission.BLUETOOTH);
                permissionsList.add(Manifest.permission.BLUETOOTH_ADMIN);
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            PermissionX.init(getActivity()).permissions(permissionsList).request((allGranted, grantedList, deniedList) -> {

                // Only a denied Bluetooth scan or connect permission is checked here, going back; the
                // scan dialog opens only after location service, Bluetooth availability and Bluetooth
                // enabled are checked in that order, each failure showing its own dialog and returning.
                if (deniedList.contains(Manifest.permission.BLUETOOTH_SCAN) || deniedList.contains(Manifest.permission.BLUETOOTH_CONNECT)) {
                    getActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                // Before S, scan and connect are never requested, so the denied check above cannot
                // trigger there, and denied location permissions never stop the flow.
                boolean isLocationServiceEnabled = LocationManagerCompat.isLocationEnabled(getActivity().getSystemService(LocationManager.class));
                boolean isBluetoothAvailable = rxBluetooth.isBluetoothAvailable();
                boolean isBluetoothEnabled = rxBluetooth.isBluetoothEnabled();

                if (!isLocationServiceEnabled) {
                    // dialog with button go to settings and cancel

                    AppDialogs.getInstance().general(getString(R.string.general_info_title), getString(R.string.scan_location_service_info))
                            .withPositiveButtonListener(getString(R.string.scan_location_service_settings), () -> {
                                // The positive action only opens the system location settings and
                                // does not go on to addScanDialog.
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                getActivity().startActivity(intent);
                            })
                            .withNegativeButtonListener(getString(R.string.button_cancel), () -> {
                                getActivity().getOnBackPressedDispatcher().onBackPressed();
                            }).withCancelable(false).show();

                    return;
                } else if (!isBluetoothAvailable) {
                    // dialog with button ok

                    AppDialogs.getInstance().general(getString(R.string.general_info_title), getString(R.string.scan_bluetooth_not_available))
                            .withPositiveButtonListener(getString(R.string.button_ok), () -> {
                                getActivity().getOnBackPressedDispatcher().onBackPressed();
                            }).withCancelable(false).show();
                    return;
                } else if (!isBluetoothEnabled) {
                    // dialog with button go to settings and cancel

                    AppDialogs.getInstance().general(getString(R.string.general_info_title), getString(R.string.scan_bluetooth_disabled))
                            .withPositiveButtonListener(getString(R.string.scan_bluetooth_activate), () -> {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                                getActivity().startActivity(intent);
                            })
                            .withNegativeButtonListener(getString(R.string.button_cancel), () -> {
                                // This dialog is set not to dismiss after an action, so cancel
                                // closes it itself before going back.
                                AppDialogs.getInstance().close();
                                getActivity().getOnBackPressedDispatcher().onBackPressed();
                            }).withCancelable(false).withDismissAfterAction(false).show();
                    return;
                }

                addScanDialog(ongoingSession, uiCallback);
            });

        } else {
            AppDialogs.getInstance().info(getString(R.string.bluetooth_feature_missing)).show();
        }
    }


    /**
     * Sets the counters to zero and dims and disables rescan and confirm. The scan itself starts
     * only from the show callback, once the dialog is up.
     */
    private void addScanDialog(CoachOngoingSession ongoingSession, CoachDevicesCallback uiCallback) {

        @NotNull CoachScanResultContentBinding binding = CoachScanResultContentBinding.inflate(getActivity().getLayoutInflater());


        binding.itemTrackers.setText(String.format(Locale.getDefault(), getString(R.string.coach_scan_detected), 0));
        binding.itemSelectedTrackers.setText(String.format(Locale.getDefault(), getString(R.string.coach_scan_selected), 0));
        binding.itemRescan.setEnabled(false);
        binding.itemRescan.setAlpha(0.5f);
        // Each rescan starts a new scan listener, so the found devices are collected again from
        // empty.
        binding.itemRescan.setOnClickListener((v) -> addScanProcess(binding, ongoingSession));
        // Confirm is enabled later only by the adapter's selection callback, and only while the
        // map is not empty.
        binding.itemConfirm.setEnabled(false);
        binding.itemConfirm.setAlpha(0.5f);
        binding.itemConfirm.setOnClickListener((v) -> {
            AppDialogs.getInstance().close();
            // The adapter is null until the first scan's onStart creates it through
            // addPopulateResult.
            CoachScanAdapter adapter = ((CoachScanAdapter) binding.recyclerView.getAdapter());
            if (adapter != null) {
                // Passes the adapter's live map, not a copy.
                uiCallback.onSelect(adapter.getSelectedItems());
            }
        });
        binding.itemCancel.setOnClickListener((v) -> AppDialogs.getInstance().close());


        // Title and message are empty because the inflated binding supplies all the content. The
        // dialog is not cancelable, so here it closes through the cancel or confirm button.
        AppDialogs.getInstance().general("", "")
                .withView(binding.getRoot())
                .withCancelable(false)
                .show((dialog) -> {
                    addScanProcess(binding, ongoingSession);
                });
    }

    private void addScanProcess(@NonNull CoachScanResultContentBinding content,
                                CoachOngoingSession ongoingSession) {

        DevicesScanUtils.getInstance().startScan(getBaseFragment().getOwner(), 4000, new DevicesScanUtils.ScanResultListener() {

            private boolean isLoading = false;
            // Devices the ongoing session already has, keyed by MAC address, are kept out of the
            // list. Without a session, nothing is kept out.
            private final LinkedHashMap<String, TrackerDevice> alreadyChosen = ongoingSession != null ? ongoingSession.getDevices() : new LinkedHashMap<>();
            // Collects every device reported during this scan in arrival order, dropping
            // duplicates by TrackerDevice's own equality. It also feeds the detected count.
            private final Set<TrackerDevice> devicesSet = new LinkedHashSet<>();

            @Override
            public void onStart() {
                isLoading = true;
                content.noData.setVisibility(View.GONE);
                content.generalLoader.progressLoad.setVisibility(View.VISIBLE);
                content.itemRescan.setEnabled(false);
                content.itemRescan.setAlpha(0.5f);
                // The counters are reset here rather than through the adapter, because the
                // selection clear in addPopulateResult does not fire the selection callback.
                content.itemTrackers.setText(String.format(Locale.getDefault(), getString(R.string.coach_scan_detected), 0));
                content.itemSelectedTrackers.setText(String.format(Locale.getDefault(), getString(R.string.coach_scan_selected), 0));
                content.itemSelectAll.setEnabled(false);
                content.itemSelectAll.setAlpha(0.5f);
                content.itemSelectAll.setText(getString(R.string.coach_scan_select_all));
                content.itemConfirm.setEnabled(false);
                content.itemConfirm.setAlpha(0.5f);
                // Cancel stays disabled for the whole scan and is enabled again in onDone.
                content.itemCancel.setEnabled(false);
                content.itemCancel.setAlpha(0.5f);
                // devicesSet is still empty for a new listener. So this call either creates the
                // adapter with no rows or, on a rescan, empties the existing list and its
                // selection.
                addPopulateResult(content, ongoingSession,
                        new ArrayList<>(devicesSet).stream().filter(x ->
                                !alreadyChosen.containsKey(x.getMacAddress())
                        ).collect(Collectors.toList()), isLoading);
            }

            @Override
            public void onDone() {
                isLoading = false;
                content.generalLoader.progressLoad.setVisibility(View.GONE);
                // The detected count includes devices the session already has, though the list
                // hides them. For example, 5 found with 2 already chosen shows 5 detected and 3
                // rows.
                content.itemTrackers.setText(String.format(Locale.getDefault(), getString(R.string.coach_scan_detected), devicesSet.size()));
                content.itemRescan.setEnabled(true);
                content.itemRescan.setAlpha(1f);
                content.itemSelectAll.setEnabled(true);
                content.itemSelectAll.setAlpha(1f);
                content.itemCancel.setEnabled(true);
                content.itemCancel.setAlpha(1f);
                // allMatch is true on an empty set, so the no-data text shows both when nothing
                // was found and when every found device is already chosen.
                boolean emptyData = devicesSet.stream().allMatch(x -> alreadyChosen.containsKey(x.getMacAddress()));
                content.noData.setVisibility(emptyData ? View.VISIBLE : View.GONE);
                content.noData.setText(getString(R.string.coach_scan_try_again));
            }

            @Override
            public void onScanSuccess(List<TrackerDevice> devices) {

                devicesSet.addAll(devices);
                content.itemTrackers.setText(String.format(Locale.getDefault(), getString(R.string.coach_scan_detected), devicesSet.size()));
                // Each batch resends the whole filtered set, and because addPopulateResult clears
                // the selection on every call, each batch drops whatever was selected.
                addPopulateResult(content, ongoingSession,
                        new ArrayList<>(devicesSet).stream().filter(x ->
                                !alreadyChosen.containsKey(x.getMacAddress())
                        ).collect(Collectors.toList()), isLoading);

            }
        });
    }

    private void addPopulateResult(@NonNull CoachScanResultContentBinding content,
                                   CoachOngoingSession ongoingSession,
                                   List<TrackerDevice> devicesSet, boolean isLoading) {

        // Sorts the passed list in place before it reaches the adapter, so names B, A, C become
        // rows A, B, C.
        devicesSet.sort(Comparator.comparing(TrackerDevice::getName));

        // Multiple selection applies when there is no session or the session is NOT_VALIDATED, and
        // any other state gives single selection. It is read only when the adapter is built, so it
        // holds for this dialog's whole life.
        boolean allowMultipleSelection = ongoingSession == null || ongoingSession.getState() == CoachOngoingSession.STATE.NOT_VALIDATED;


        RecyclerView rv = content.recyclerView;
        // Only the first call sets up layout, spacing, adapter, height and select-all wiring;
        // later calls only update the data.
        if (rv.getAdapter() == null) {
            rv.setLayoutManager(new GridLayoutManager(AppApplication.Companion.getInstance(), 1));
            rv.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));

            rv.setAdapter(new CoachScanAdapter(getBaseFragment().getOwner(), allowMultipleSelection, devicesSet, isLoading, (selectedMap) -> {
                // Runs on each selection change from a row, selectAll or unSelectAll, keeping the
                // selected count and confirm's state in step with the map.
                content.itemSelectedTrackers.setText(String.format(Locale.getDefault(), getString(R.string.coach_scan_selected), selectedMap.size()));
                content.itemConfirm.setEnabled(!selectedMap.isEmpty());
                content.itemConfirm.setAlpha(!selectedMap.isEmpty() ? 1f : 0.5f);
                CoachScanAdapter adapter = ((CoachScanAdapter) content.recyclerView.getAdapter());
                if (adapter != null) {
                    // The label depends on equal counts. With 3 rows, 3 selected offers unselect
                    // all and 2 selected offers select all, and 0 rows with 0 selected also offers
                    // unselect all.
                    SpannableString selectAllText = new SpannableString(getString(adapter.getSelectedItems().size() == adapter.getItems().size() ?
                            R.string.coach_scan_un_select_all :
                            R.string.coach_scan_select_all));
                    selectAllText.setSpan(new UnderlineSpan(), 0, selectAllText.length(), 0);
                    content.itemSelectAll.setText(selectAllText);
                }
            }));

            ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
            // The height is fixed to a third of the screen height whatever the row count, by
            // integer division, so 2400 px gives 800 px.
            layoutParams.height = (ScreenUtils.getScreenHeight() / 3);
            rv.setLayoutParams(layoutParams);

            // Visibility is set once, since the selection mode cannot change after the adapter is
            // built.
            content.itemSelectAll.setVisibility(!allowMultipleSelection ? View.GONE : View.VISIBLE);

            content.itemSelectAll.setOnClickListener((v) -> {

                CoachScanAdapter adapter = ((CoachScanAdapter) content.recyclerView.getAdapter());
                if (adapter != null) {
                    // Uses the same size comparison as the label. With no rows, 0 equals 0, so the
                    // click clears instead of selecting.
                    if (adapter.getSelectedItems().size() == adapter.getItems().size()) {
                        adapter.unSelectAll();
                    } else {
                        adapter.selectAll();
                    }
                }
            });

        } else {
            ((CoachScanAdapter) rv.getAdapter()).onUpdate(devicesSet, true, isLoading);
        }


    }

}
