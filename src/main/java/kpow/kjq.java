package kpow;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Indexed;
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

/** (ns kpow.kjq) under the namespace's class loader */
final class kjq$loading__6814__auto____46401 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // Binds the loader only for the refer call. The finally pops it even when refer throws,
        // which keeps the thread's binding stack balanced.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return REFER.invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.kjq) */
final class kjq$fn__46403 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute works only inside a transaction, so the loader runs this through
        // LockingTransaction.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.kjq"));
    }
}

/**
 * kJQ, a jq-like filter over a record {:key :value :headers :topic :partition :offset :timestamp}:
 *   filter := or ; or := and ("or" and)* ; and := not ("and" not)* ; not := "not" not | cmp
 *   cmp    := pipe (("==" | "!=" | "<" | "<=" | ">" | ">=") pipe)?
 *   pipe   := term ("|" ("contains" | "startswith" | "endswith" | "test") "(" term ")")*
 *   term   := path | "string" | number | true | false | null | "(" filter ")"
 *   path   := "." name? ("." name | "[" number-or-string "]")*
 * The record passes when the filter's value is neither false nor null.
 */
final class kjq$parse extends AFunction {
    /**
     * Two-character operators come before single ones, so "<=" is one token rather than "<" then
     * "=". Each match includes the leading \s*, which is trimmed off later.
     */
    static final Pattern TOKEN = Pattern.compile(
            "\\s*(?:(\"(?:[^\"\\\\]|\\\\.)*\")|(-?\\d+(?:\\.\\d+)?)|(==|!=|<=|>=|[<>.\\[\\]()|])|([A-Za-z_$][\\w$-]*))");

    final List<String> tokens = new ArrayList<>();
    int pos;
    String text;

    /**
     * Parses with a fresh instance. This one is the shared root of the parse var, and tokens and
     * pos are per-parse state.
     */
    public Object invoke(Object text) {
        kjq$parse p = new kjq$parse();
        p.text = (String) text;
        p.tokenize();
        IFn filter = p.or();
        // Text left over after a whole filter is an error; for example ".a 1" fails at "1".
        if (p.pos < p.tokens.size()) throw p.error("unexpected " + p.tokens.get(p.pos));
        return new AFunction() {
            public Object invoke(Object record) {
                Object v = filter.invoke(record);
                // This is an identity test, as in Clojure: only the canonical Boolean.FALSE counts
                // as false.
                return v != null && v != Boolean.FALSE;
            }
        };
    }

    ExceptionInfo error(String why) {
        return new ExceptionInfo("Invalid kJQ filter '" + text + "': " + why, RT.map(Keyword.intern("kjq"), text));
    }

    void tokenize() {
        Matcher m = TOKEN.matcher(text);
        int at = 0;
        while (at < text.length()) {
            // Trailing whitespace would otherwise fail to match and be reported as unreadable.
            // Blank text yields no tokens and fails later with "unexpected end".
            if (text.substring(at).isBlank()) break;
            // find may skip ahead. A match starting past at means unreadable characters, such as
            // "#", were skipped.
            if (!m.find(at) || m.start() != at) throw error("unreadable at " + text.substring(at).trim());
            tokens.add(m.group().trim());
            at = m.end();
        }
    }

    String peek() {
        return pos < tokens.size() ? tokens.get(pos) : null;
    }

    String next() {
        if (pos >= tokens.size()) throw error("unexpected end");
        return tokens.get(pos++);
    }

    void expect(String token) {
        if (!token.equals(next())) throw error("expected " + token);
    }

    IFn or() {
        IFn left = and();
        while ("or".equals(peek())) {
            next();
            // Copies go into effectively final locals for the anonymous class, because left is
            // reassigned. "a or b or c" groups as (a or b) or c; it short-circuits and yields a
            // Boolean, not an operand.
            IFn l = left, r = and();
            left = new AFunction() {
                public Object invoke(Object rec) {
                    return truthy(l.invoke(rec)) || truthy(r.invoke(rec));
                }
            };
        }
        return left;
    }

    IFn and() {
        IFn left = not();
        while ("and".equals(peek())) {
            next();
            IFn l = left, r = not();
            left = new AFunction() {
                public Object invoke(Object rec) {
                    return truthy(l.invoke(rec)) && truthy(r.invoke(rec));
                }
            };
        }
        return left;
    }

    IFn not() {
        // not recurses into itself, so "not not .a" is allowed. It binds tighter than and/or but
        // looser than comparisons.
        if (!"not".equals(peek())) return cmp();
        next();
        IFn inner = not();
        return new AFunction() {
            public Object invoke(Object rec) {
                return !truthy(inner.invoke(rec));
            }
        };
    }

    IFn cmp() {
        IFn left = pipe();
        String op = peek();
        // At most one comparison is parsed. In "1 < 2 < 3" the second "<" is left over and
        // rejected as unexpected.
        if (op == null || !op.matches("==|!=|<|<=|>|>=")) return left;
        next();
        IFn right = pipe();
        return new AFunction() {
            public Object invoke(Object rec) {
                return kjq$parse.compare(op, left.invoke(rec), right.invoke(rec));
            }
        };
    }

    IFn pipe() {
        IFn left = term();
        while ("|".equals(peek())) {
            next();
            String fn = next();
            if (!fn.matches("contains|startswith|endswith|test")) throw error("unknown function " + fn);
            expect("(");
            IFn arg = term();
            expect(")");
            IFn l = left;
            left = new AFunction() {
                public Object invoke(Object rec) {
                    Object v = l.invoke(rec), a = arg.invoke(rec);
                    // A missing operand yields false instead of reaching toString.
                    if (v == null || a == null) return false;
                    // Both sides compare as text, so a number 123 passes startswith("12").
                    String s = v.toString(), x = a.toString();
                    switch (fn) {
                        case "contains": return s.contains(x);
                        case "startswith": return s.startsWith(x);
                        case "endswith": return s.endsWith(x);
                        // The argument compiles as a regex on every record, and a match may fall
                        // anywhere. A bad pattern throws at evaluation, not at parse time.
                        default: return Pattern.compile(x).matcher(s).find();
                    }
                }
            };
        }
        return left;
    }

    IFn term() {
        String t = next();
        if (t.equals("(")) {
            IFn inner = or();
            expect(")");
            return inner;
        }
        if (t.equals(".")) return path();
        // Integers parse as Long and decimals as Double. A digit run beyond long range throws
        // NumberFormatException, not ExceptionInfo.
        Object literal;
        // A backslash keeps the character after it as is: \" gives " and \n gives n.
        if (t.startsWith("\"")) literal = t.substring(1, t.length() - 1).replaceAll("\\\\(.)", "$1");
        else if (t.matches("-?\\d+")) literal = Long.parseLong(t);
        else if (t.matches("-?\\d+\\.\\d+")) literal = Double.parseDouble(t);
        else if (t.equals("true") || t.equals("false")) literal = Boolean.valueOf(t);
        else if (t.equals("null")) literal = null;
        else throw error("unexpected " + t);
        return new AFunction() {
            public Object invoke(Object rec) {
                return literal;
            }
        };
    }

    /** After the leading ".": the steps of a path, each a name or an index. */
    IFn path() {
        List<Object> steps = new ArrayList<>();
        // A bare name is allowed only right after the leading ".". and, or and not are excluded,
        // so ". and .x" reads as the whole record and .x; such a field is reached as .["and"].
        boolean first = true;
        while (true) {
            String t = peek();
            if (t != null && t.equals("[")) {
                next();
                String i = next();
                // A quoted index is a name, taken without unescaping. Anything else must parse as
                // an int, so .[x] or .[1.5] throw NumberFormatException.
                steps.add(i.startsWith("\"") ? i.substring(1, i.length() - 1) : (Object) Integer.parseInt(i));
                expect("]");
            } else if (t != null && first && t.matches("[A-Za-z_$][\\w$-]*") && !t.matches("and|or|not")) {
                steps.add(next());
            } else if (t != null && t.equals(".") ) {
                next();
                String name = next();
                // ".a..b" fails here, because the second "." is not a name.
                if (!name.matches("[A-Za-z_$][\\w$-]*")) throw error("expected a name after .");
                steps.add(name);
            } else {
                break;
            }
            first = false;
        }
        // With no steps (just ".") the filter yields the record itself.
        return new AFunction() {
            public Object invoke(Object rec) {
                Object v = rec;
                for (Object step : steps) v = step(v, step);
                return v;
            }
        };
    }

    /** The value under a name (keyword, else string key) or index of v; nil when there is none. */
    static Object step(Object v, Object step) {
        if (step instanceof Integer) {
            int i = (Integer) step;
            // Only sequential values can be indexed. A negative or out-of-range index gives nil,
            // not an error.
            return v instanceof Indexed || v instanceof List ? (i >= 0 && i < RT.count(v) ? RT.nth(v, i) : null) : null;
        }
        if (v instanceof Map) {
            // The keyword key wins. The string key is tried only when the keyword lookup gives
            // nil, which includes a keyword mapped to nil.
            Object found = ((Map<?, ?>) v).get(Keyword.intern((String) step));
            return found != null ? found : ((Map<?, ?>) v).get(step);
        }
        // A non-map, such as a string value, ends the path with nil.
        return null;
    }

    static boolean truthy(Object v) {
        return v != null && v != Boolean.FALSE;
    }

    static boolean compare(String op, Object a, Object b) {
        if (op.equals("==") || op.equals("!=")) {
            // Two numbers compare by value across types, so 1 == 1.0 holds. Otherwise Clojure
            // equality applies, under which null == null holds.
            boolean eq = a instanceof Number && b instanceof Number ? Numbers.equiv(a, b) : Util.equiv(a, b);
            return op.equals("==") == eq;
        }
        int c;
        // Ordering needs two numbers or two strings. Any other pair, null included, is false for
        // all four operators. Strings order by UTF-16 code units, so "10" < "9".
        if (a instanceof Number && b instanceof Number) c = Numbers.compare((Number) a, (Number) b);
        else if (a instanceof String && b instanceof String) c = ((String) a).compareTo((String) b);
        else return false;
        switch (op) {
            case "<": return c < 0;
            case "<=": return c <= 0;
            case ">": return c > 0;
            // Only ">=" reaches the default.
            default: return c >= 0;
        }
    }
}
