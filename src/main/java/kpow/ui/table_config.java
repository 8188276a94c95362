package kpow.ui;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (refer 'clojure.core) and (require 'ixveza.ui.table-config), whose multimethod this namespace extends */
final class table_config$loading__6814__auto____62412 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // As in the panels namespace, LOADER is bound to this class's loader for the require and
        // popped in finally, even if the require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            // Loads the namespace holding the table-config multimethod that every method below
            // extends.
            return REQUIRE.invoke(Symbol.intern("ixveza.ui.table-config"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.ui.table-config) */
final class table_config$fn__62414 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Records kpow.ui.table-config in the loaded-libs set so a later require skips it. Adding
        // it twice still leaves one entry.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.ui.table-config"));
    }
}

/** (defmethod table-config :kraft [_] kraft-table) */
final class table_config$fn__62416 extends AFunction {
    /**
     * RT.var interns the var by name when the class initialises, so the lookup succeeds even
     * before the def has run. The def must be in place by the first call.
     */
    static final Var TABLE = RT.var("kpow.ui.table-config", "kraft-table");

    /**
     * The dispatch value is ignored. Each call returns the var's current root, so redefining
     * kraft-table changes the result without registering the method again. getRawRoot reads the
     * root and ignores any thread binding of the var.
     */
    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :client-quotas [_] client-quotas-table) */
final class table_config$fn__62418 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "client-quotas-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :ip-quotas [_] ip-quotas-table) */
final class table_config$fn__62420 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "ip-quotas-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :ksqldb-sources [_] ksqldb-sources-table) */
final class table_config$fn__62422 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "ksqldb-sources-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :ksqldb-queries [_] ksqldb-queries-table) */
final class table_config$fn__62424 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "ksqldb-queries-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :topic [_] topic-table) */
final class table_config$fn__62426 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "topic-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :topic-config [_] table-config-table) */
final class table_config$fn__62428 extends AFunction {
    /**
     * Here the dispatch key and the var name differ: :topic-config resolves to table-config-table,
     * the table of the :topic/configuration panel.
     */
    static final Var TABLE = RT.var("kpow.ui.table-config", "table-config-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :topic-partitions [_] topic-partitions-table) */
final class table_config$fn__62430 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "topic-partitions-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :topic-urp [_] topic-urp-table) */
final class table_config$fn__62432 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "topic-urp-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :groups [_] groups-table) */
final class table_config$fn__62434 extends AFunction {
    /**
     * :groups is the table of the default :group/explore view. The host, topic and broker views
     * use :group-hosts, :group-topics and :group-brokers, defined further down.
     */
    static final Var TABLE = RT.var("kpow.ui.table-config", "groups-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :producers [_] producers-table) */
final class table_config$fn__62436 extends AFunction {
    /**
     * This is the table of the :producer/details panel, whose rows are searched by producer-id.
     */
    static final Var TABLE = RT.var("kpow.ui.table-config", "producers-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :producer-topics [_] producer-topics-table) */
final class table_config$fn__62438 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "producer-topics-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :producer-partitions [_] producer-partitions-table) */
final class table_config$fn__62440 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "producer-partitions-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :producer-transactions [_] producer-transactions-table) */
final class table_config$fn__62442 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "producer-transactions-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :group-members [_] group-members-table) */
final class table_config$fn__62444 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "group-members-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :group-member-assignments [_] group-member-assignments-table) */
final class table_config$fn__62446 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "group-member-assignments-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :simple-consumers [_] simple-consumers-table) */
final class table_config$fn__62448 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "simple-consumers-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :simple-consumer-assignments [_] simple-consumer-assignments-table) */
final class table_config$fn__62450 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "simple-consumer-assignments-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :group-brokers [_] group-brokers-table) */
final class table_config$fn__62452 extends AFunction {
    /**
     * Used by the broker view of :group/explore, which matches its rows on both broker and host.
     */
    static final Var TABLE = RT.var("kpow.ui.table-config", "group-brokers-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :group-broker-member-assignments [_] group-broker-member-assignments-table) */
final class table_config$fn__62454 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "group-broker-member-assignments-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :group-hosts [_] group-hosts-table) */
final class table_config$fn__62456 extends AFunction {
    /**
     * Used by the host view of :group/explore, whose rows are matched on host only.
     */
    static final Var TABLE = RT.var("kpow.ui.table-config", "group-hosts-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :group-host-members [_] group-host-members-table) */
final class table_config$fn__62458 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "group-host-members-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :group-host-member-assignments [_] group-host-member-assignments-table) */
final class table_config$fn__62460 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "group-host-member-assignments-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :group-topic-member-assignments [_] group-topic-member-assignments-table) */
final class table_config$fn__62462 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "group-topic-member-assignments-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :group-topics [_] group-topics-table) */
final class table_config$fn__62464 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "group-topics-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :brokers [_] brokers-table) */
final class table_config$fn__62466 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "brokers-table");

    /**
     * This is the table of the :cluster/explore panel, whose rows are searched by broker and host.
     */
    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :broker-config [_] broker-config-table) */
final class table_config$fn__62468 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "broker-config-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :broker-disk [_] broker-disk-table) */
final class table_config$fn__62470 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "broker-disk-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :broker-dir-disk [_] broker-dir-disk-table) */
final class table_config$fn__62472 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "broker-dir-disk-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :broker-topics [_] broker-topics-table) */
final class table_config$fn__62474 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "broker-topics-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :schema [_] schema-table) */
final class table_config$fn__62476 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "schema-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :schema-deleted-subjects [_] schema-deleted-subjects-table) */
final class table_config$fn__62478 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "schema-deleted-subjects-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :msk-connectors [_] msk-connectors-table) */
final class table_config$fn__62480 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "msk-connectors-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :connector-sinks [_] connector-sinks-table) */
final class table_config$fn__62482 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "connector-sinks-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :connector-sources [_] connector-sources-table) */
final class table_config$fn__62484 extends AFunction {
    /**
     * :connect/explore uses this table and searches its rows by name. The sink and task tables
     * beside it are not named by any panel in kpow.ui.panels.
     */
    static final Var TABLE = RT.var("kpow.ui.table-config", "connector-sources-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :connector-tasks [_] connector-tasks-table) */
final class table_config$fn__62486 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "connector-tasks-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :topic-acls [_] topic-acls-table) */
final class table_config$fn__62488 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "topic-acls-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :acl-controls [_] acl-controls-table) */
final class table_config$fn__62490 extends AFunction {
    /**
     * One table serves both the :group/acls and :cluster/acls panels, so a change here shows in
     * both.
     */
    static final Var TABLE = RT.var("kpow.ui.table-config", "acl-controls-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :acl-principals [_] acl-principals-table) */
final class table_config$fn__62492 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "acl-principals-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :acl-hosts [_] acl-hosts-table) */
final class table_config$fn__62494 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "acl-hosts-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :acl-resources [_] acl-resources-table) */
final class table_config$fn__62496 extends AFunction {
    static final Var TABLE = RT.var("kpow.ui.table-config", "acl-resources-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}

/** (defmethod table-config :topic-partition-reassignments [_] reassignments-table) */
final class table_config$fn__62498 extends AFunction {
    /**
     * The dispatch key and the var name differ: :topic-partition-reassignments resolves to
     * reassignments-table, the table of the :topic/reassignments panel.
     */
    static final Var TABLE = RT.var("kpow.ui.table-config", "reassignments-table");

    public Object invoke(Object k) {
        return TABLE.getRawRoot();
    }
}
