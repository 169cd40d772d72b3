/*
 * Shows the user's addresses in a recycler list filled by AddressListApi. Each row can make itself
 * the default, open the edit form or delete itself, and every accepted server call reloads the
 * whole list through load(). The form in edit() needs the province list, so the first call fetches
 * it with CityApi, keeps it in provinces and then calls edit() again. Saving a new address and
 * saving an edited one go through the same AddressAddApi call, told apart by an empty or existing
 * table id.
 */
package com.zalronix.anquan.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.api.AddressAddApi;
import com.zalronix.anquan.api.AddressDeleteApi;
import com.zalronix.anquan.api.AddressListApi;
import com.zalronix.anquan.api.CityApi;
import com.zalronix.anquan.api.DefaultAddressApi;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.ZYGetAddressList;
import com.zalronix.anquan.httpbean.ZYGetCity;
import com.zalronix.anquan.net.ServerAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's delivery addresses: listed with the default one marked; added or edited in a form
 * whose province and city come from the server's city data; deleted; made the default.
 */
public class ZYAddressListActivity extends BaseActivity {

    /**
     * Backs the adapter directly: load() clears and refills this same list, so the adapter keeps
     * its reference and only needs notifying.
     */
    private final ArrayList<ZYGetAddressList.DataBean> addresses = new ArrayList<>();
    private BaseRecyclerAdapter<ZYGetAddressList.DataBean> adapter;
    /**
     * Null until the first form is opened. After that the city data is reused for the life of the
     * activity and never refreshed.
     */
    private List<ZYGetCity.DataBean> provinces;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.top_title_content_tv)).setText("收货地址");
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvAddAddress).setOnClickListener(v -> edit(null));
        RecyclerView rv = findViewById(R.id.rvAddress);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<ZYGetAddressList.DataBean>(this, addresses, R.layout.item_address) {
            @Override
            public void convert(RecyclerViewHolder holder, final ZYGetAddressList.DataBean item, int position) {
                // The server marks the default with the string "1"; any other value, null
                // included, counts as not default.
                final boolean isDefault = "1".equals(item.getIsDefault());
                holder.setText(R.id.tvAddrName, item.getXingMing() + "  " + item.getMobile());
                holder.setText(R.id.tvAddrDetail, item.getProvince() + item.getCity() + item.getAddress());
                TextView tvDefault = (TextView) holder.getView(R.id.tvAddrDefault);
                tvDefault.setText(isDefault ? "默认地址" : "设为默认");
                // ARGB colours: red for the row that is already the default, grey for the '设为默认'
                // action on the others.
                tvDefault.setTextColor(isDefault ? 0xFFE53935 : 0xFF888888);
                tvDefault.setOnClickListener(v -> {
                    // A tap on the label of the row that is already the default does nothing.
                    if (!isDefault) {
                        // Sends "1" to make this row the default. The reload then redraws every
                        // row, so the old default loses its mark.
                        new DefaultAddressApi().setDefaultAddress(item.getTableId(), "1", ServerAnswer.accepted(data -> load()));
                    }
                });
                holder.getView(R.id.tvAddrEdit).setOnClickListener(v -> edit(item));
                holder.getView(R.id.tvAddrDelete).setOnClickListener(
                        v -> new AddressDeleteApi().deleteAddress(item.getTableId(), ServerAnswer.accepted(data -> load())));
            }
        };
        rv.setAdapter(adapter);
        // First fetch; until it answers, the list is empty.
        load();
    }

    private void load() {
        new AddressListApi().getAddressList(ServerAnswer.accepted(data -> {
            addresses.clear();
            // A null data list is treated like an empty one, so the empty-state text shows.
            if (data.getData() != null) {
                addresses.addAll(data.getData());
            }
            adapter.notifyDataSetChanged();
            // Recomputed after every reload, so it also follows deletes down to zero.
            findViewById(R.id.tvAddressEmpty).setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
        }));
    }

    /** The form for a new address (null) or for editing one; the city data is fetched once. */
    private void edit(final ZYGetAddressList.DataBean address) {
        // First call: fetch the cities, keep them, then re-enter edit with the same address. While
        // provinces stays null, each tap fetches again.
        if (provinces == null) {
            new CityApi().getCityData(ServerAnswer.accepted(data -> {
                provinces = data.getData() == null ? new ArrayList<ZYGetCity.DataBean>() : data.getData();
                edit(address);
            }));
            return;
        }
        View form = LayoutInflater.from(this).inflate(R.layout.dialog_address_edit, null);
        final EditText name = form.findViewById(R.id.etAddrName);
        final EditText mobile = form.findViewById(R.id.etAddrMobile);
        final EditText detail = form.findViewById(R.id.etAddrDetail);
        final CheckBox isDefault = form.findViewById(R.id.cbAddrDefault);
        final Spinner spProvince = form.findViewById(R.id.spProvince);
        final Spinner spCity = form.findViewById(R.id.spCity);
        List<String> names = new ArrayList<>();
        // Spinner index of the address's province. It stays 0 (the first province) for a new
        // address or when no name matches; e.g. provinces [A, B, C] and an address in B give
        // chosen 1.
        int chosen = 0;
        for (ZYGetCity.DataBean p : provinces) {
            if (address != null && p.getProvince().equals(address.getProvince())) {
                chosen = names.size();
            }
            names.add(p.getProvince());
        }
        spProvince.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                List<String> cities = new ArrayList<>();
                int city = 0;
                // Rebuilds the city spinner from the selected province each time the province
                // changes.
                for (ZYGetCity.CityListBean c : provinces.get(position).getCityList()) {
                    // Preselects the saved city only while its name exists in this province. After
                    // switching to a province without it, no name matches and city stays 0.
                    if (address != null && c.getCity().equals(address.getCity())) {
                        city = cities.size();
                    }
                    cities.add(c.getCity());
                }
                spCity.setAdapter(new ArrayAdapter<>(ZYAddressListActivity.this, android.R.layout.simple_spinner_dropdown_item, cities));
                spCity.setSelection(city);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The listener is attached before this selection, so selecting the province here also
        // fills the city spinner with that province's cities.
        spProvince.setSelection(chosen);
        if (address != null) {
            name.setText(address.getXingMing());
            mobile.setText(address.getMobile());
            detail.setText(address.getAddress());
            isDefault.setChecked("1".equals(address.getIsDefault()));
        }
        // Save sends the trimmed texts with no checks here. The default flag goes as "1" or "0",
        // province and city as the spinner texts, and the table id as "" for a new address or the
        // row's id for an edit; an accepted answer reloads the list.
        new AlertDialog.Builder(this).setTitle(address == null ? "新增地址" : "编辑地址").setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> new AddressAddApi().addAddress(
                        name.getText().toString().trim(), mobile.getText().toString().trim(), detail.getText().toString().trim(),
                        isDefault.isChecked() ? "1" : "0", String.valueOf(spProvince.getSelectedItem()),
                        address == null ? "" : address.getTableId(), String.valueOf(spCity.getSelectedItem()),
                        ServerAnswer.accepted(data -> load())))
                .show();
    }
}
