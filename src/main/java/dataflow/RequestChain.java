/*
 * Base for a request step that owns a parser turning an R result into an Rsp response, with
 * subclass hooks for parameters and validation. The parser is built once in the constructor from
 * the subclass factory, and parseResult delegates to it.
 */
package dataflow;

import com.dalvenix.core.data.exception.NoParserException;
import com.dalvenix.core.data.exception.ParseException;
import com.dalvenix.core.data.exception.ValidationException;

import app.request.Holder;
import app.request.RequestParams;
import parser.ResultParser;

public abstract class RequestChain<P extends RequestParams, R extends Holder<?>, Rsp> {
    public ResultParser<R, Rsp> resultParser;

    public RequestChain() {
        // createResultParser runs during construction, before subclass field initializers, so
        // implementations must not depend on their own instance fields.
        resultParser = createResultParser();
    }

    public Rsp parseResult(R result) throws ParseException {
        // A null factory result shows up here as NoParserException, not at construction.
        if (resultParser == null) {
            throw new NoParserException("result parser is null");
        } else {
            return resultParser.parse(result);
        }
    }

    public abstract P getParams();

    public abstract ResultParser<R, Rsp> createResultParser();

    public abstract void validate(Rsp rsp) throws ValidationException;
}
