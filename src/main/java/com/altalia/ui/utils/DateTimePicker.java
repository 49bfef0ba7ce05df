/*
 * Each call builds a new dialog and keeps no state between calls, and the result comes back only
 * through the listener passed in. The date dialog opens on today and cannot move past it. The city
 * list is parsed from city.json with Gson on every call, and only the city names are shown.
 */
package com.altalia.ui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.altalia.response.vehicle.CityData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.List;

/**
 * The personal-info pickers: a birthday (year, month and day as two-digit texts) and a city from
 * the bundled city list (the list holds no districts, so the district is empty).
 */
public class DateTimePicker {

    public interface OnDateSelectedListener {
        void onDateSelected(String year, String month, String day);
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(String city, String district);
    }

    public void showDatePickView(Activity activity, final OnDateSelectedListener listener) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    // DatePicker months count from 0, so 1 is added before zero-padding; for
                    // example, March 5 arrives as month 2, day 5 and is sent as 03 and 05. The
                    // year is not padded.
                    listener.onDateSelected(String.valueOf(year), String.format("%02d", month + 1),
                            String.format("%02d", dayOfMonth));
                }
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current moment, so no future date can be picked.
        dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
        dialog.show();
    }

    public void showLocationPickView(Activity activity, final OnLocationSelectedListener listener) {
        // The file is parsed again on every call, with no cache. When ListUtils.isEmpty reports
        // the result empty, the method returns without showing a dialog or calling the listener.
        List<CityData> cityList = new Gson().fromJson(StringUtils.getJson("city.json", activity),
                new TypeToken<List<CityData>>() {
                }.getType());
        if (ListUtils.isEmpty(cityList)) {
            return;
        }
        // Copies out only the names. The click's which value indexes this array, so the chosen
        // name is cities[which].
        final String[] cities = new String[cityList.size()];
        for (int i = 0; i < cities.length; i++) {
            cities[i] = cityList.get(i).getCity();
        }
        new AlertDialog.Builder(activity)
                .setItems(cities, (d, which) -> {
                    // The district is always sent as an empty string.
                    if (listener != null) listener.onLocationSelected(cities[which], "");
                })
                .show();
    }
}
