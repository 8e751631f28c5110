// Stand-in for rilixtech's CountryCodePicker (not served): a spinner of the master countries with their calling codes from libphonenumber.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends Spinner {

    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    // Region codes of the listed countries, in the spinner's order.
    private final List<String> regions = new ArrayList<>();

    public CountryCodePicker(Context context, AttributeSet attrs) {
        // XML attributes such as ccp_defaultNameCode go unread here, so nothing is listed until
        // setCustomMasterCountries is called.
        super(context, attrs);
    }

    /** Lists the countries of the comma-separated ISO codes; codes libphonenumber has no calling code for are left out. */
    public void setCustomMasterCountries(String countries) {
        regions.clear();
        List<String> labels = new ArrayList<>();
        for (String nameCode : countries.split(",")) {
            String region = nameCode.trim().toUpperCase(Locale.ROOT);
            if (phoneNumberUtil.getSupportedRegions().contains(region)) {
                regions.add(region);
                labels.add(new Locale("", region).getDisplayCountry() + " +" + phoneNumberUtil.getCountryCodeForRegion(region));
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    /** Selects the main country of the calling code, else the first listed one with that code. */
    public void setCountryForPhoneCode(int callingCode) {
        int position = regions.indexOf(phoneNumberUtil.getRegionCodeForCountryCode(callingCode));
        for (int i = 0; position < 0 && i < regions.size(); i++) {
            if (phoneNumberUtil.getCountryCodeForRegion(regions.get(i)) == callingCode) {
                position = i;
            }
        }
        if (position >= 0) {
            setSelection(position);
        }
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + phoneNumberUtil.getCountryCodeForRegion(regions.get(getSelectedItemPosition()));
    }
}
