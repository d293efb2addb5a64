/*
 * String helpers for debug output. join concatenates values with a separator and can print the
 * result, fillPlaceholders puts arguments into '?' markers, and fillAll applies it to parallel
 * lists of statements and parameter arrays.
 */
package com.selsatec.epc.common.util;

import java.util.Vector;

public class DebugHelper
{
    public static String join(boolean printlnMe, String splitStr, Object... objs) {
        StringBuilder _sb = new StringBuilder();
        // The separator follows every element, including the last, so join(false, "|", 1, 2)
        // returns "1|2|".
        for (Object _obj : objs) {
            _sb.append(_obj).append(splitStr);
        }
        if (printlnMe) {
            System.out.println(_sb.toString());
        }
        return _sb.toString();
    }

    public static String printJoined(Object... objs) {
        return join(true, "|", objs);
    }

    public static String fillPlaceholders(String strNeedFill, Object[] args) {
        String _sql = strNeedFill;
        if (args.length > 0) {
            int _pos = _sql.indexOf('?');
            int _n = 0;
            // Each '?' gets the next argument in single quotes, so "a=? and b=?" with {1, "x"}
            // becomes "a='1' and b='x'". The search resumes after the inserted text, so a '?'
            // inside a value is left alone, and more markers than arguments throws
            // ArrayIndexOutOfBoundsException.
            while (_pos >= 0) {
                String _val = "'" + args[_n++] + "'";
                _sql = _sql.substring(0, _pos) + _val +
                    _sql.substring(_pos + 1);
                _pos = _sql.indexOf('?', _pos + _val.length());
            }
        }
        return _sql;
    }

    public static Vector<String> fillAll(Vector sqls, Vector paramVec) {
        Vector<String> _vec = new Vector<String> ();
        // paramVec must hold an Object[] at every index of sqls.
        for (int _i = 0; _i < sqls.size(); _i++) {
            System.out.println((String) sqls.get(_i));
            _vec.add(fillPlaceholders((String) sqls.get(_i), (Object[]) paramVec.get(_i)));
        }
        return _vec;
    }
}
