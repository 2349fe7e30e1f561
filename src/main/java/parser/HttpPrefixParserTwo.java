/*
 * Behaves exactly as HttpPrefixParser: parse hands ParserDefaults.execute a transform that
 * prepends "http:", and parseWithTransform uses the caller's transform instead.
 */
package parser;

import com.galravan.tools.parse.Parser;
import com.galravan.tools.parse.ParserDefaults;

import parsing.ParseListener;
import parsing.StringTransform;

public class HttpPrefixParserTwo implements Parser{
    @Override
    public boolean parse(String url,ParseListener listener){
        return parseWithTransform(url,listener,HttpPrefixParserTwo::addHttp);
    }

    @Override
    public boolean parseWithTransform(String url,ParseListener listener,StringTransform transform){
        return ParserDefaults.execute(this,url,listener,transform);
    }

    private static String addHttp(String url){
        return "http:" + url;
    }
}
