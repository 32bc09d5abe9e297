/*
 * Captures the generic List<SubsetBean> type so Gson can rebuild saved history lists.
 */
package com.talrivel.translator.ui.result;

import com.google.gson.reflect.TypeToken;
import com.talrivel.translator.bean.SubsetBean;

import java.util.List;

public final class SubsetListToken extends TypeToken<List<SubsetBean>> {

}
