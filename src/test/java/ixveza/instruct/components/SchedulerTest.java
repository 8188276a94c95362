package ixveza.instruct.components;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.quartz.Job;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.TriggerBuilder;

class SchedulerTest {
    static IFn sys(String name) {
        return Clojure.var("instruct.system", name);
    }

    @Test
    void aJobResourceRunsOnItsTriggerUntilHaltedAndHaltShutsQuartzDown() throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixveza.instruct.components.scheduler"));
        // Two counts are needed, so a pass shows the trigger repeats rather than firing once.
        CountDownLatch runs = new CountDownLatch(2);
        // Only :cronut/job descendants are expected to land in Quartz. Deriving the test keyword
        // lets the stub init below supply the Job and trigger.
        Clojure.var("clojure.core", "derive").invoke(Clojure.read(":test/ticker"), Clojure.read(":cronut/job"));
        ((MultiFn) ((Var) sys("effect")).getRawRoot()).addMethod(Clojure.read("[:instruct.system/init :test/ticker]"), new AFn() {
            public Object invoke(Object ctx) {
                return RT.map(RT.keyword(null, "job"), (Job) context -> runs.countDown(), RT.keyword(null, "trigger"),
                        TriggerBuilder.newTrigger().startNow().withSchedule(SimpleScheduleBuilder.repeatSecondlyForever()));
            }
        });
        // The job requires [:kpow/scheduler], so the scheduler resource is processed first and can
        // take the job.
        Object job = sys("requires").invoke(sys("init").invoke(Clojure.read("[:test/ticker 1]")), Clojure.read("[[:kpow/scheduler]]"));
        Object instructions = Clojure.var("clojure.core", "conj").invoke(
                Clojure.var("ixveza.instruct.components.scheduler", "instructions").invoke(), job);
        Object state = sys("process!").invoke(RT.map(), sys("validate").invoke(RT.map(), instructions));
        Scheduler scheduler = (Scheduler) sys("resource").invoke(state, Clojure.read("[:kpow/scheduler]"));
        assertTrue(runs.await(10, TimeUnit.SECONDS));
        // The Quartz job key is the printed instruction id.
        assertTrue(scheduler.checkExists(JobKey.jobKey("[:test/ticker 1]")));

        // Halting just the job removes it from Quartz but leaves the scheduler running. Only halt!
        // on the whole state shuts Quartz down.
        state = sys("instruct!").invoke(state, sys("classify").invoke(job, Clojure.read(":instruct.system/halt")));
        assertFalse(scheduler.checkExists(JobKey.jobKey("[:test/ticker 1]")));
        assertFalse(scheduler.isShutdown());
        sys("halt!").invoke(state);
        assertTrue(scheduler.isShutdown());
    }
}
