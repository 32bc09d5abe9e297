/*
 * Gson TypeToken that captures List<RealTimeBean> for generic deserialization.
 */
package app.language;

import com.talrivel.translator.bean.RealTimeBean;

import java.util.List;

public final class RealTimeBeanListType extends com.google.gson.reflect.TypeToken<List<RealTimeBean>> {
}
