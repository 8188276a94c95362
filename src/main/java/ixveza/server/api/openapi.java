package ixveza.server.api;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** (refer 'clojure.core), the ns form's refer-clojure, under the namespace's class loader */
final class openapi$loading__6814__auto____35292 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // Binds the compiler's loader to this class's loader during refer, and pops it in the
        // finally.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return REFER.invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.server.api.openapi) */
final class openapi$fn__35294 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.server.api.openapi"));
    }
}

/**
 * Text as one field of a badge URL: a dash or underscore is doubled (a single one separates the
 * fields or stands for a space), then the text is percent-encoded, spaces as %20.
 */
final class openapi$escape_badge_text extends AFunction {
    public Object invoke(Object text) {
        // Doubling keeps literal dashes and underscores, for example "tenant_id-x" becomes
        // "tenant__id--x".
        String s = String.valueOf(text).replace("-", "--").replace("_", "__");
        // URLEncoder writes spaces as "+". A literal "+" is already %2B by then, so only spaces
        // become %20.
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }
}

/** Markdown image of a badge showing label and text on color, with text as its alt text. */
final class openapi$badge extends AFunction {
    static final Var ESCAPE = RT.var("ixveza.server.api.openapi", "escape-badge-text");

    public Object invoke(Object label, Object text, Object color) {
        // color is inserted as is. The alt text is the raw text, not the escaped one.
        return String.format("![%s](https://img.shields.io/badge/%s-%s-%s)", text, ESCAPE.invoke(label), ESCAPE.invoke(text), color);
    }
}

/** The badge naming the RBAC permission a route needs. */
final class openapi$rbac_badge extends AFunction {
    static final Var BADGE = RT.var("ixveza.server.api.openapi", "badge");

    public Object invoke(Object rbac) {
        return BADGE.invoke("rbac", rbac, "blue");
    }
}

/** The stable badge, then each description part, as markdown paragraphs. */
final class openapi$stable_api_description extends RestFn {
    static final Var BADGE = RT.var("ixveza.server.api.openapi", "status-stable-badge");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object description) {
        StringBuilder out = new StringBuilder(String.valueOf(BADGE.deref()));
        for (ISeq s = RT.seq(description); s != null; s = s.next()) {
            // A nil part gives an empty paragraph. With no parts the result is the badge alone.
            out.append("\n\n").append(s.first() == null ? "" : s.first());
        }
        return out.toString();
    }
}

/** Route info with its :description made the stable description of descriptions. */
final class openapi$stable_api_info extends RestFn {
    static final Var APPLY = RT.var("clojure.core", "apply");
    static final Var DESCRIPTION = RT.var("ixveza.server.api.openapi", "stable-api-description");
    static final Keyword KEY = RT.keyword(null, "description");

    public int getRequiredArity() {
        return 1;
    }

    protected Object doInvoke(Object info, Object descriptions) {
        // descriptions is nil when only info is passed, so apply gets an empty vector.
        return RT.assoc(info, KEY, APPLY.invoke(DESCRIPTION.getRawRoot(), descriptions == null ? PersistentVector.EMPTY : descriptions));
    }
}

/** A mutation's response body schema: a map of the metadata schema plus the given entries. */
final class openapi$response_schema extends RestFn {
    static final Var INTO = RT.var("clojure.core", "into");
    static final Var METADATA = RT.var("ixveza.server.api.openapi", "metadata-schema");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object schemas) {
        Object head = Tuple.create(RT.keyword(null, "map"), Tuple.create(RT.keyword(null, "metadata"), METADATA.deref()));
        // For example, (response-schema [:x :int]) gives [:map [:metadata M] [:x :int]].
        return INTO.invoke(head, schemas);
    }
}
