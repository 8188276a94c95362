package kpow;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.IDeref;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import org.junit.jupiter.api.Test;

class MainTest {
    @Test
    void startProcessesTheComponentsAndHaltEmptiesTheState() {
        Object state = main.start();
        // Only the instructions whose command is :instruct.system/init should end up in the
        // started state.
        Object inits = Clojure.var("clojure.core", "filter").invoke(Clojure.var("clojure.core", "comp").invoke(
                Clojure.read("#{:instruct.system/init}"), Clojure.var("instruct.system", "command")), main.instructions());
        assertEquals(RT.count(inits), RT.count(Clojure.var("instruct.system", "instructions").invoke(state)));
        main.halt();
        // The var holds an atom. After halt, the map inside that atom is empty.
        assertEquals(PersistentArrayMap.EMPTY, ((IDeref) ((IDeref) Clojure.var("instruct.system", "state")).deref()).deref());
    }
}
