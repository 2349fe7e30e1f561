/*
 * parse runs ParserDefaults.execute with a transform that rewrites "playwm" to "play" in the URL,
 * while parseWithTransform uses the caller's transform instead.
 */
package parser;

import com.galravan.tools.parse.Parser;
import com.galravan.tools.parse.ParserDefaults;

import parsing.ParseListener;
import parsing.StringTransform;

public class PlayWmParser implements Parser{
    @Override
    public boolean parse(String url,ParseListener listener){
        return parseWithTransform(url,listener,PlayWmParser::replacePlayWm);
    }

    @Override
    public boolean parseWithTransform(String url,ParseListener listener,StringTransform transform){
        return ParserDefaults.execute(this,url,listener,transform);
    }

    private static String replacePlayWm(String url){
        // Replaces every literal occurrence, so "/playwm/?id=1" becomes "/play/?id=1".
        return url.replace("playwm","play");
    }
}
