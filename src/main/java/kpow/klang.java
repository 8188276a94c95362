package kpow;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** (ns kpow.klang) under the namespace's class loader */
final class klang$loading__6814__auto____46421 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // Binds the loader for refer only. The finally keeps the binding stack balanced when refer
        // throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return REFER.invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.klang) */
final class klang$fn__46423 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute needs a transaction; the loader supplies one.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.klang"));
    }
}

/**
 * klang, the kREPL's record predicates, in prefix form over a record {:key :value :headers :topic ...}:
 *   pred := (op arg ...) ; op := and | or | not | = | not= | < | <= | > | >= | contains? | starts-with? | re-find
 *   arg  := pred | :path.to.field (a keyword, its dotted names stepped into the record) | "string" | number
 *           | true | false | nil
 * The record is kept when the predicate's value is neither false nor nil.
 */
final class klang$parse extends AFunction {
    /**
     * Any run without whitespace, parens or quotes is one token. So operators, keywords and
     * numbers, such as "<=" or ":value.id", are all bare runs.
     */
    static final Pattern TOKEN = Pattern.compile("\\s*(?:(\"(?:[^\"\\\\]|\\\\.)*\")|([()])|([^\\s()\"]+))");

    final List<String> tokens = new ArrayList<>();
    int pos;
    String text;

    public Object invoke(Object text) {
        // A fresh parser is used per call, because this instance is the shared root of the parse
        // var.
        klang$parse p = new klang$parse();
        p.text = (String) text;
        Matcher m = TOKEN.matcher(p.text);
        // The loop stops at trailing whitespace, which would otherwise fail to match. Blank text
        // yields no tokens, and form() then throws "unexpected end".
        for (int at = 0; at < p.text.length() && !p.text.substring(at).isBlank(); at = m.end()) {
            // A match starting past at means characters were skipped.
            if (!m.find(at) || m.start() != at) throw p.error("unreadable at " + p.text.substring(at).trim());
            p.tokens.add(m.group().trim());
        }
        IFn pred = p.form();
        if (p.pos < p.tokens.size()) throw p.error("unexpected " + p.tokens.get(p.pos));
        return new AFunction() {
            public Object invoke(Object record) {
                return truthy(pred.invoke(record));
            }
        };
    }

    ExceptionInfo error(String why) {
        return new ExceptionInfo("Invalid klang predicate '" + text + "': " + why, RT.map(Keyword.intern("klang"), text));
    }

    String next() {
        if (pos >= tokens.size()) throw error("unexpected end");
        return tokens.get(pos++);
    }

    IFn form() {
        String t = next();
        if (t.equals("(")) {
            String op = next();
            if (!op.matches("and|or|not|=|not=|<|<=|>|>=|contains\\?|starts-with\\?|re-find")) throw error("unknown operator " + op);
            List<IFn> args = new ArrayList<>();
            while (pos < tokens.size() && !tokens.get(pos).equals(")")) args.add(form());
            if (!")".equals(next())) throw error("expected )");
            // not takes exactly one argument, and/or take any number, and every other operator
            // takes exactly two. (and) is true and (or) is false.
            if (op.matches("not") ? args.size() != 1 : !op.matches("and|or") && args.size() != 2) throw error(op + " takes " + (op.equals("not") ? 1 : 2) + " arguments");
            return new AFunction() {
                public Object invoke(Object rec) {
                    return klang$parse.apply(op, args, rec);
                }
            };
        }
        if (t.equals(")")) throw error("unexpected )");
        Object literal;
        if (t.startsWith(":")) {
            // ":a.b" steps into a, then b. Each step looks up the keyword first, then the string
            // key if the keyword gives nil. There are no index steps.
            String[] steps = t.substring(1).split("\\.");
            return new AFunction() {
                public Object invoke(Object rec) {
                    Object v = rec;
                    for (String step : steps) {
                        // A non-map partway along, such as a string value, gives nil.
                        if (!(v instanceof Map)) return null;
                        Object found = ((Map<?, ?>) v).get(Keyword.intern(step));
                        v = found != null ? found : ((Map<?, ?>) v).get(step);
                    }
                    return v;
                }
            };
        }
        // Escapes keep the escaped character. Integers become Long and decimals Double; nil is the
        // null literal.
        if (t.startsWith("\"")) literal = t.substring(1, t.length() - 1).replaceAll("\\\\(.)", "$1");
        else if (t.matches("-?\\d+")) literal = Long.parseLong(t);
        else if (t.matches("-?\\d+\\.\\d+")) literal = Double.parseDouble(t);
        else if (t.equals("true") || t.equals("false")) literal = Boolean.valueOf(t);
        else if (t.equals("nil")) literal = null;
        else throw error("unexpected " + t);
        return new AFunction() {
            public Object invoke(Object rec) {
                return literal;
            }
        };
    }

    static Object apply(String op, List<IFn> args, Object rec) {
        switch (op) {
            case "and":
                // Short-circuits and returns a Boolean, not the deciding argument.
                for (IFn a : args) if (!truthy(a.invoke(rec))) return false;
                return true;
            case "or":
                for (IFn a : args) if (truthy(a.invoke(rec))) return true;
                return false;
            case "not":
                return !truthy(args.get(0).invoke(rec));
            default:
        }
        Object a = args.get(0).invoke(rec), b = args.get(1).invoke(rec);
        if (op.equals("=") || op.equals("not=")) {
            // 1 and 1.0 are equal by value, and nil equals nil.
            boolean eq = a instanceof Number && b instanceof Number ? Numbers.equiv(a, b) : Util.equiv(a, b);
            return op.equals("=") == eq;
        }
        // This check comes after equality, so (= nil nil) holds while every other operator with a
        // nil side is false.
        if (a == null || b == null) return false;
        // The first argument is the text and the second the substring or pattern, both via
        // toString. (contains? :key "ab") tests whether the key contains "ab".
        if (op.equals("contains?")) return a.toString().contains(b.toString());
        if (op.equals("starts-with?")) return a.toString().startsWith(b.toString());
        // The pattern compiles per record and may match anywhere. A bad pattern throws when
        // evaluated.
        if (op.equals("re-find")) return Pattern.compile(b.toString()).matcher(a.toString()).find();
        int c;
        // Mixed types yield false. Strings order by UTF-16 code units.
        if (a instanceof Number && b instanceof Number) c = Numbers.compare((Number) a, (Number) b);
        else if (a instanceof String && b instanceof String) c = ((String) a).compareTo((String) b);
        else return false;
        return op.equals("<") ? c < 0 : op.equals("<=") ? c <= 0 : op.equals(">") ? c > 0 : c >= 0;
    }

    static boolean truthy(Object v) {
        return v != null && v != Boolean.FALSE;
    }
}
