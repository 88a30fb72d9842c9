/*
 * Parses a semicolon-separated key=value result string into a map, then keeps the resultStatus,
 * result and memo entries as fields; any other keys are ignored.
 */
package com.brivivia.editvideovoice.bean;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;



    public static Map<String, Object> StringToMap(String inputStr){
        Map<String, Object> ret = new HashMap<>();
        inputStr = inputStr.replace("{","");
        inputStr = inputStr.replace("}","");
        inputStr = inputStr.trim();
        String[] items = inputStr.split(";");
        // Going from the last item to the first means that for a duplicate key the earliest item
        // wins, because it is written last.
        for (int i = items.length - 1; i >= 0; i--) {
            // Braces were already stripped from the whole string, so "resultStatus={9000};memo={}"
            // gives 9000 and, since split drops trailing empties, "memo=" yields one part and the
            // value "".
            String[] keyAndValue = items[i].trim().split("=");
            if (keyAndValue.length > 1) {
                ret.put(keyAndValue[0], keyAndValue[1]);
            } else
                ret.put(keyAndValue[0], "");
        }
        return ret;
    }

    public PayResult(String st) {
        // With an empty input, all three fields stay null.
        if(st.equals(""))
            return;
        Map<String, Object> map = StringToMap(st);
        Set<String> resultSet = map.keySet();
        for(String key : resultSet){
            if(TextUtils.equals(key,"resultStatus")){
                resultStatus = map.get(key).toString();
            }else if(TextUtils.equals(key,"result")){
                result = map.get(key).toString();
            }else if(TextUtils.equals(key,"memo")){
                memo = map.get(key).toString();
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
