/*
 * Shows discovered casting devices (LelinkServiceInfo) in a RecyclerView and reports taps through
 * a DeviceSelectListener. setDevices replaces the contents of the one internal list and refreshes
 * the view. onBindViewHolder writes each device's name into a text-only row and attaches a click
 * handler that passes the bound position and device to the listener. The selected device is only
 * stored and returned here; binding does not read it.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.zalronix.anquan.R;
import com.zalronix.anquan.listener.DeviceSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CastDeviceAdapter extends RecyclerView.Adapter<CastDeviceAdapter.DeviceViewHolder> {
    private List<LelinkServiceInfo> devices;
    private Context context;
    /**
     * Optional; taps do nothing while it is unset.
     */
    private  DeviceSelectListener deviceListener;
    private LelinkServiceInfo selectedDevice;
    public CastDeviceAdapter(Context context){
        this.context = context;
        // The list starts empty, so getItemCount and setDevices work before any devices arrive.
        devices =new ArrayList<>();
    }
    public void setDeviceListener(DeviceSelectListener listener){
        this.deviceListener = listener;
    }
    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_player_layout,parent,false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, final int position) {
        final  LelinkServiceInfo device = devices.get(position);
        // A null entry is skipped, so that row keeps the text and click handler from its previous
        // binding.
        if (device == null)return;
        String name = device.getName();
        Log.e("touping",device.getIp());
        holder.nameText.setText(name);

        holder.nameText.setTextColor(context.getResources().getColor(R.color.address_button_red));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceListener!= null){
                    deviceListener.onDeviceSelected(position,device);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return devices == null?0:devices.size();
    }
    public void setDevices(List<LelinkServiceInfo> newDevices){
        // A null argument leaves the current devices untouched. A non-null one, even an empty one,
        // replaces the contents in place, so the list returned by getDevices stays the same
        // object.
        if (newDevices!=null){
            devices.clear();
            devices.addAll(newDevices);
            notifyDataSetChanged();
        }
    }
    public LelinkServiceInfo getSelectedDevice() {
        return selectedDevice;
    }

    public void setSelectedDevice(LelinkServiceInfo selectedDevice) {
        this.selectedDevice = selectedDevice;
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder{
        private ImageView iconImage;
        TextView label;
        private TextView nameText;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            nameText =itemView.findViewById(R.id.player_item_text);
            iconImage =itemView.findViewById(R.id.player_item_image);
            // The icon is hidden when each holder is created, so every row shows only the device
            // name.
            iconImage.setVisibility(View.GONE);
        }
    }
    public List<LelinkServiceInfo> getDevices() {
        if (devices == null){
            devices = new ArrayList<>();

        }
        return devices;
    }
}
