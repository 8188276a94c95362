package ixveza.instruct.components;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import org.quartz.DisallowConcurrentExecution;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

import java.util.Properties;
import java.util.UUID;

/** (refer 'clojure.core), then requires instruct.system */
final class scheduler$loading__6814__auto____41580 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("instruct.system"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.instruct.components.scheduler) */
final class scheduler$fn__41582 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.instruct.components.scheduler"));
    }
}

/**
 * effect [::init :kpow/scheduler]: a started in-memory Quartz scheduler whose job factory hands
 * Quartz the job object that schedule! put in the job's data.
 */
final class scheduler$fn__41585 extends AFunction {
    public Object invoke(Object ctx) {
        Properties props = new Properties();
        // A random instance name gives each init its own scheduler, where a fixed name would make
        // two inits in one JVM share the same one from the factory's repository.
        props.setProperty(StdSchedulerFactory.PROP_SCHED_INSTANCE_NAME, "kpow-scheduler-" + UUID.randomUUID());
        // Four worker threads, so at most four jobs run at once across all schedules.
        props.setProperty("org.quartz.threadPool.threadCount", "4");
        try {
            Scheduler scheduler = new StdSchedulerFactory(props).getScheduler();
            // Ignores the detail's job class and returns the instance stored under "job", so one
            // object serves every run and Serial's empty execute never runs.
            scheduler.setJobFactory((bundle, s) -> (Job) bundle.getJobDetail().getJobDataMap().get("job"));
            // Started before it is returned, so jobs that observers schedule can fire at once.
            scheduler.start();
            return scheduler;
        } catch (SchedulerException e) {
            throw new RuntimeException(e);
        }
    }
}

/** effect [::halt :kpow/scheduler]: shuts the scheduler down, letting running jobs finish. */
final class scheduler$fn__41590 extends AFunction {
    static final Keyword RESOURCE = Keyword.intern("resource");

    public Object invoke(Object ctx) {
        try {
            ((Scheduler) RT.get(ctx, RESOURCE)).shutdown(true);
            return null;
        } catch (SchedulerException e) {
            throw new RuntimeException(e);
        }
    }
}

/**
 * Schedules the job of scheduled (an org.quartz.Job) under the key (str id) on its trigger. With
 * :concurrent-execution-disallowed? in global-opts, a run never starts while the last one runs.
 */
final class scheduler$schedule_BANG_ extends AFunction {
    static final Keyword JOB = Keyword.intern("job");
    static final Keyword TRIGGER = Keyword.intern("trigger");
    static final Keyword SERIAL = Keyword.intern("concurrent-execution-disallowed?");

    /** The job class of serial jobs: Quartz reads the annotation; the job factory supplies the job. */
    @DisallowConcurrentExecution
    static final class Serial implements Job {
        public void execute(JobExecutionContext context) {
        }
    }

    public Object invoke(Object id, Object scheduler, Object scheduled, Object globalOpts) {
        Job job = (Job) RT.get(scheduled, JOB);
        JobDataMap data = new JobDataMap();
        data.put("job", job);
        // Serial is used only so Quartz sees @DisallowConcurrentExecution; the job factory still
        // runs the stored job. Without the flag, the job's own class decides whether runs may
        // overlap.
        JobDetail detail = JobBuilder.newJob(RT.booleanCast(RT.get(globalOpts, SERIAL)) ? Serial.class : job.getClass())
                .withIdentity(String.valueOf(id)).usingJobData(data).build();
        try {
            // The trigger arrives as a TriggerBuilder and is built here. SchedulerException is
            // rethrown unchecked.
            return ((Scheduler) scheduler).scheduleJob(detail, ((TriggerBuilder<?>) RT.get(scheduled, TRIGGER)).build());
        } catch (SchedulerException e) {
            throw new RuntimeException(e);
        }
    }
}

/** Deletes the job scheduled under id, with its trigger. */
final class scheduler$unschedule_BANG_ extends AFunction {
    public Object invoke(Object id, Object scheduler, Object scheduled) {
        try {
            // deleteJob returns false when no job has this key. scheduled is not used.
            return ((Scheduler) scheduler).deleteJob(JobKey.jobKey(String.valueOf(id)));
        } catch (SchedulerException e) {
            throw new RuntimeException(e);
        }
    }
}

/** observe [:kpow/scheduler [::init :cronut/job]]: schedules the new job, runs never overlapping. */
final class scheduler$fn__41603 extends AFunction {
    static final Var SCHEDULE = RT.var("ixveza.instruct.components.scheduler", "schedule!");
    static final Keyword INSTRUCTION = Keyword.intern("instruction");
    static final Keyword RESOURCE = Keyword.intern("resource");
    /**
     * Every job scheduled through this observer is serial.
     */
    static final Object GLOBAL_OPTS = RT.map(Keyword.intern("concurrent-execution-disallowed?"), Boolean.TRUE);

    public Object invoke(Object observer, Object ctx) {
        // The job's instruction is its id and the observer's resource is the scheduler. The job's
        // resource supplies :job and :trigger.
        return SCHEDULE.invoke(RT.get(ctx, INSTRUCTION), RT.get(observer, RESOURCE), RT.get(ctx, RESOURCE), GLOBAL_OPTS);
    }
}

/** observe [:kpow/scheduler [::halt :cronut/job]]: unschedules the halted job. */
final class scheduler$fn__41607 extends AFunction {
    static final Var UNSCHEDULE = RT.var("ixveza.instruct.components.scheduler", "unschedule!");
    static final Keyword INSTRUCTION = Keyword.intern("instruction");
    static final Keyword RESOURCE = Keyword.intern("resource");

    public Object invoke(Object observer, Object ctx) {
        return UNSCHEDULE.invoke(RT.get(ctx, INSTRUCTION), RT.get(observer, RESOURCE), RT.get(ctx, RESOURCE));
    }
}

/** The scheduler, init, and its registration as observer of :cronut/job resources (after it). */
final class scheduler$instructions extends AFunction {
    static final Var INIT = RT.var("instruct.system", "init");
    static final Var REQUIRES = RT.var("instruct.system", "requires");
    static final Var REGISTER = RT.var("instruct.system", "register-observation-instruction");

    public Object invoke() {
        Object scheduler = RT.vector(Keyword.intern("kpow", "scheduler"));
        Object register = REGISTER.invoke(scheduler, Keyword.intern("cronut", "job"));
        // requires puts the registration after the scheduler, so observation starts only once the
        // scheduler exists.
        return RT.vector(INIT.invoke(scheduler), REQUIRES.invoke(register, RT.vector(scheduler)));
    }
}
