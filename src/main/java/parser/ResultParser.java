package parser;

import com.dalvenix.core.data.exception.ParseException;

/**
 * Turns a raw result R into the response Rsp.
 */
public interface ResultParser<R, Rsp> {
    Rsp parse(R result) throws ParseException;
}
