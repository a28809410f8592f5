/*
 * Builds a one-element list of suggestion types holding type 0 and a resource string read once
 * when the class loads; each call makes a new list and a new object, but they share that string.
 */
package app.util2;

import com.talmero.pcgo.common.R;

import java.util.ArrayList;
import java.util.List;

import pelbevio.nano.ReportDataExt;

/**
 * Description :处理简单的创建反馈类型数据逻辑
 */
public class SuggestionFactory {
    public static final String defaultInfo = ResourceUtil.getString(R.string.i);

    public static List<ReportDataExt.SuggestionType> createSuggestionTypes() {
        List<ReportDataExt.SuggestionType> res = new ArrayList<>();
        ReportDataExt.SuggestionType info0 = new ReportDataExt.SuggestionType();
        info0.type = 0;
        info0.info = defaultInfo;

        res.add(info0);

        return res;
    }
}
