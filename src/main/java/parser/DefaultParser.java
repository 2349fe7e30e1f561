/*
 * Passes the URL unchanged to ParserDefaults.execute. parse supplies a null transform, while
 * parseWithTransform forwards whatever transform the caller gives.
 */
package parser;

import com.galravan.tools.parse.Parser;
import com.galravan.tools.parse.ParserDefaults;

import parsing.ParseListener;
import parsing.StringTransform;

public class DefaultParser implements Parser{
    @Override
    public boolean parse(String url,ParseListener listener){
        return parseWithTransform(url,listener,null);
    }

    @Override
    public boolean parseWithTransform(String url,ParseListener listener,StringTransform transform){
        return ParserDefaults.execute(this,url,listener,transform);
    }
}
