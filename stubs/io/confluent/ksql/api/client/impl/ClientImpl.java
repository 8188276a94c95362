package io.confluent.ksql.api.client.impl;

// Stand-in for the ksqlDB Java client and the ksqlDB server behind it, which can't be had here: a plain
// in-memory stand-in. Clients made with the same host and port share one in-memory server, which answers
// from what its callers created, inserted and ran, and from nothing else:
//   CREATE [OR REPLACE] STREAM|TABLE [IF NOT EXISTS] name (col TYPE [KEY|PRIMARY KEY], ...) WITH (...)
//     registers a source with its fields, formats and topic (KAFKA_TOPIC, KEY_FORMAT, VALUE_FORMAT or
//     FORMAT, PARTITIONS; a table needs a PRIMARY KEY), OR REPLACE keeping its rows and queries;
//   DROP STREAM|TABLE [IF EXISTS] name removes it; TERMINATE id ends a push query;
//   insertInto adds a row to a source (a table keeps the last row of each primary key);
//   SELECT *|col [AS alias], ... FROM name [[AS] alias] [EMIT CHANGES] [LIMIT n], no column twice, gives
//     the source's rows:
//     executeQuery the stored ones (at most the options' row limit); streamQuery of a push query (EMIT
//     CHANGES) goes on with rows inserted later (stored ones too with auto.offset.reset=earliest) until
//     it is terminated or reaches its LIMIT.
// Any other statement, and WHERE, joins or expressions in a query, are refused with an error.

import io.confluent.ksql.api.client.BatchedQueryResult;
import io.confluent.ksql.api.client.Client;
import io.confluent.ksql.api.client.ClientOptions;
import io.confluent.ksql.api.client.ColumnType;
import io.confluent.ksql.api.client.ExecuteStatementResult;
import io.confluent.ksql.api.client.FieldInfo;
import io.confluent.ksql.api.client.KsqlObject;
import io.confluent.ksql.api.client.QueryInfo;
import io.confluent.ksql.api.client.Row;
import io.confluent.ksql.api.client.ServerInfo;
import io.confluent.ksql.api.client.SourceDescription;
import io.confluent.ksql.api.client.StreamInfo;
import io.confluent.ksql.api.client.StreamedQueryResult;
import io.confluent.ksql.api.client.TableInfo;
import io.confluent.ksql.api.client.TopicInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ClientImpl implements Client {
    private static final String ID = "(`[^`]+`|\\w+)";
    private static final Pattern CREATE = Pattern.compile("\\s*CREATE\\s+(OR\\s+REPLACE\\s+)?(STREAM|TABLE)\\s+"
            + "(IF\\s+NOT\\s+EXISTS\\s+)?" + ID + "\\s*\\((.*)\\)\\s*WITH\\s*\\((.*)\\)\\s*;?\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern COLUMN = Pattern.compile("\\s*" + ID + "\\s+(.+?)(\\s+PRIMARY\\s+KEY|\\s+KEY)?\\s*",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern PROPERTY = Pattern.compile("(\\w+)\\s*=\\s*('(?:[^']|'')*'|[^,\\s]+)");
    private static final Pattern DROP = Pattern.compile("\\s*DROP\\s+(STREAM|TABLE)\\s+(IF\\s+EXISTS\\s+)?" + ID + "\\s*;?\\s*",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern TERMINATE = Pattern.compile("\\s*TERMINATE\\s+(\\w+)\\s*;?\\s*", Pattern.CASE_INSENSITIVE);
    private static final Pattern SELECT = Pattern.compile("\\s*SELECT\\s+(.+?)\\s+FROM\\s+" + ID
            + "(?:\\s+(?:AS\\s+)?(?!EMIT\\b|LIMIT\\b)(\\w+))?(\\s+EMIT\\s+CHANGES)?(?:\\s+LIMIT\\s+(\\d+))?\\s*;?\\s*",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern ITEM = Pattern.compile("\\s*(?:\\w+\\.)?" + ID + "(?:\\s+(?:AS\\s+)?" + ID + ")?\\s*",
            Pattern.CASE_INSENSITIVE);
    private static final Map<String, Server> SERVERS = new ConcurrentHashMap<>();

    private final Server server;
    private final int maxRows;
    private volatile boolean closed;

    public ClientImpl(ClientOptions options) {
        server = SERVERS.computeIfAbsent(options.getHost() + ":" + options.getPort(), Server::new);
        maxRows = options.getExecuteQueryMaxResultRows();
    }

    private static final class Source {
        String name, kind, topic, keyFormat, valueFormat, sql;
        List<FieldInfo> fields = new ArrayList<>();
        final List<Map<String, Object>> rows = new ArrayList<>();
    }

    private static final class Query {
        String id, sql;
        Source source;
        List<String> names = new ArrayList<>(), columns = new ArrayList<>();
        boolean push;
        long limit = Long.MAX_VALUE, sent;
        StreamedQueryResultImpl result;

        Row row(Map<String, Object> values) {
            List<Object> out = new ArrayList<>();
            for (String c : columns) out.add(values.get(c));
            return new RowImpl(names, out);
        }

        /** Queues a row for the subscriber; true when the query has reached its LIMIT. */
        boolean offer(Map<String, Object> values) {
            if (sent < limit && result.offer(row(values))) sent++;
            return sent >= limit;
        }
    }

    private static final class Server {
        final String address, clusterId = UUID.randomUUID().toString();
        final Map<String, Source> sources = new LinkedHashMap<>();
        final Map<String, Integer> topics = new LinkedHashMap<>();
        final Map<String, Query> queries = new LinkedHashMap<>();
        int counter;

        Server(String address) {
            this.address = address;
        }

        Source source(String name) {
            Source s = sources.containsKey(name) ? sources.get(name) : sources.get(ident(name));
            if (s == null) throw new IllegalArgumentException("Source " + name + " does not exist.");
            return s;
        }
    }

    private static String ident(String s) {
        return s.startsWith("`") ? s.substring(1, s.length() - 1) : s.toUpperCase(Locale.ROOT);
    }

    /** Splits at commas outside brackets. */
    private static List<String> split(String s) {
        List<String> parts = new ArrayList<>();
        int depth = 0, start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '(' || c == '<' || c == '[') depth++;
            else if (c == ')' || c == '>' || c == ']') depth--;
            else if (c == ',' && depth == 0) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    /**
     * The future is already done on return, completed on the calling thread; the real client
     * completes it later on its own threads.
     */
    private <T> CompletableFuture<T> answer(Supplier<T> work) {
        CompletableFuture<T> f = new CompletableFuture<>();
        try {
            if (closed) throw new IllegalStateException("The client is closed.");
            synchronized (server) {
                f.complete(work.get());
            }
        } catch (RuntimeException e) {
            f.completeExceptionally(e);
        }
        return f;
    }

    public CompletableFuture<ServerInfo> serverInfo() {
        // A fixed version text and host:port as service id; ksqlDB reports its own version and
        // ksql.service.id.
        return answer(() -> new ServerInfoImpl("in-memory stand-in", server.clusterId, server.address));
    }

    public CompletableFuture<List<StreamInfo>> listStreams() {
        return answer(() -> {
            List<StreamInfo> out = new ArrayList<>();
            for (Source s : server.sources.values())
                if (s.kind.equals("STREAM")) out.add(new StreamInfoImpl(s.name, s.topic, s.keyFormat, s.valueFormat, false));
            return out;
        });
    }

    public CompletableFuture<List<TableInfo>> listTables() {
        return answer(() -> {
            List<TableInfo> out = new ArrayList<>();
            for (Source s : server.sources.values())
                if (s.kind.equals("TABLE")) out.add(new TableInfoImpl(s.name, s.topic, s.keyFormat, s.valueFormat, false));
            return out;
        });
    }

    public CompletableFuture<List<TopicInfo>> listTopics() {
        return answer(() -> {
            List<TopicInfo> out = new ArrayList<>();
            // One replica per partition here; ksqlDB reports each partition's real replica count.
            server.topics.forEach((t, p) -> out.add(new TopicInfoImpl(t, p, Collections.nCopies(p, 1))));
            return out;
        });
    }

    public CompletableFuture<List<QueryInfo>> listQueries() {
        return answer(() -> {
            List<QueryInfo> out = new ArrayList<>();
            for (Query q : server.queries.values())
                out.add(new QueryInfoImpl(QueryInfo.QueryType.PUSH, q.id, q.sql, Optional.empty(), Optional.empty()));
            return out;
        });
    }

    public CompletableFuture<SourceDescription> describeSource(String sourceName) {
        return answer(() -> {
            Source s = server.source(sourceName);
            return new SourceDescriptionImpl(s.name, s.kind, s.fields, s.topic, s.keyFormat, s.valueFormat,
                    List.of(), List.of(), s.sql);
        });
    }

    public CompletableFuture<ExecuteStatementResult> executeStatement(String sql, Map<String, Object> properties) {
        return answer(() -> {
            Matcher m;
            if ((m = CREATE.matcher(sql)).matches()) create(m, sql);
            else if ((m = DROP.matcher(sql)).matches()) {
                String name = ident(m.group(3));
                Source s = server.sources.get(name);
                if (s == null || !s.kind.equalsIgnoreCase(m.group(1))) {
                    if (m.group(2) == null) throw new IllegalArgumentException(m.group(1).toUpperCase(Locale.ROOT) + " " + name + " does not exist.");
                } else server.sources.remove(name);
            } else if ((m = TERMINATE.matcher(sql)).matches()) terminate(m.group(1)).result.complete();
            else throw new IllegalArgumentException("Statement not supported by the in-memory stand-in: " + sql);
            return new ExecuteStatementResultImpl(Optional.empty());
        });
    }

    private void create(Matcher m, String sql) {
        Source s = new Source();
        s.name = ident(m.group(4));
        s.kind = m.group(2).toUpperCase(Locale.ROOT);
        s.sql = sql.trim();
        if (server.sources.containsKey(s.name) && m.group(1) == null) {
            if (m.group(3) != null) return;
            throw new IllegalArgumentException("Cannot add " + s.kind + " " + s.name + ": it already exists.");
        }
        for (String def : split(m.group(5))) {
            Matcher c = COLUMN.matcher(def);
            if (!c.matches()) throw new IllegalArgumentException("Invalid column definition: " + def.trim());
            String type = c.group(2).trim().split("[<(\\s]", 2)[0].toUpperCase(Locale.ROOT);
            ColumnType.Type t = ColumnType.Type.valueOf(type.equals("INT") ? "INTEGER" : type.equals("VARCHAR") ? "STRING" : type);
            s.fields.add(new FieldInfoImpl(ident(c.group(1)), () -> t, c.group(3) != null));
        }
        if (s.kind.equals("TABLE") && s.fields.stream().noneMatch(FieldInfo::isKey))
            throw new IllegalArgumentException("Tables require a PRIMARY KEY. Please define the PRIMARY KEY.");
        Map<String, String> props = new LinkedHashMap<>();
        Matcher p = PROPERTY.matcher(m.group(6));
        while (p.find()) props.put(p.group(1).toUpperCase(Locale.ROOT), p.group(2).replaceAll("^'|'$", "").replace("''", "'"));
        s.topic = props.getOrDefault("KAFKA_TOPIC", s.name);
        s.valueFormat = props.getOrDefault("VALUE_FORMAT", props.getOrDefault("FORMAT", "JSON")).toUpperCase(Locale.ROOT);
        s.keyFormat = props.getOrDefault("KEY_FORMAT", props.getOrDefault("FORMAT", "KAFKA")).toUpperCase(Locale.ROOT);
        // Without PARTITIONS a new topic gets one partition here; ksqlDB refuses the statement
        // instead.
        server.topics.putIfAbsent(s.topic, Integer.parseInt(props.getOrDefault("PARTITIONS", "1")));
        Source old = server.sources.get(s.name);
        if (old != null) { // OR REPLACE: the rows and the queries reading them stay
            s.rows.addAll(old.rows);
            for (Query q : server.queries.values()) if (q.source == old) q.source = s;
        }
        server.sources.put(s.name, s);
    }

    /** Reads a SELECT the stand-in can answer. */
    private Query select(String sql) {
        Matcher m = SELECT.matcher(sql);
        if (!m.matches()) throw new IllegalArgumentException("Query not supported by the in-memory stand-in: " + sql);
        Query q = new Query();
        q.id = "query_" + (++server.counter);
        q.sql = sql.trim();
        q.source = server.source(ident(m.group(2)));
        q.push = m.group(4) != null;
        if (m.group(5) != null) q.limit = Long.parseLong(m.group(5));
        for (String item : split(m.group(1))) {
            if (item.trim().equals("*")) {
                for (FieldInfo f : q.source.fields) {
                    q.columns.add(f.name());
                    q.names.add(f.name());
                }
                continue;
            }
            Matcher i = ITEM.matcher(item);
            if (!i.matches()) throw new IllegalArgumentException("Expression not supported by the in-memory stand-in: " + item.trim());
            String column = ident(i.group(1));
            if (q.source.fields.stream().noneMatch(f -> f.name().equals(column)))
                throw new IllegalArgumentException("Column '" + column + "' cannot be resolved.");
            q.columns.add(column);
            q.names.add(i.group(2) == null ? column : ident(i.group(2)));
        }
        if (new java.util.HashSet<>(q.names).size() < q.names.size())
            throw new IllegalArgumentException("Duplicate value columns found in schema: " + q.names);
        return q;
    }

    public BatchedQueryResult executeQuery(String sql, Map<String, Object> properties) {
        BatchedQueryResultImpl result = new BatchedQueryResultImpl();
        CompletableFuture<List<Row>> rows = answer(() -> {
            Query q = select(sql);
            List<Row> out = new ArrayList<>();
            for (Map<String, Object> r : q.source.rows)
                if (out.size() < Math.min(q.limit, maxRows)) out.add(q.row(r));
            result.queryID().complete(q.id);
            return out;
        });
        rows.whenComplete((r, e) -> {
            if (e != null) {
                result.queryID().completeExceptionally(e);
                result.completeExceptionally(e);
            } else result.complete(r);
        });
        return result;
    }

    public CompletableFuture<StreamedQueryResult> streamQuery(String sql, Map<String, Object> properties) {
        return answer(() -> {
            Query q = select(sql);
            q.result = new StreamedQueryResultImpl(q.id, q.names);
            boolean done = false;
            if (!q.push || "earliest".equals(properties == null ? null : properties.get("auto.offset.reset")))
                for (Map<String, Object> r : q.source.rows) done = q.offer(r);
            if (done || !q.push) q.result.complete();
            else server.queries.put(q.id, q);
            return q.result;
        });
    }

    public CompletableFuture<Void> insertInto(String streamName, KsqlObject row) {
        List<Query> reached = new ArrayList<>(), fed = new ArrayList<>();
        CompletableFuture<Void> f = answer(() -> {
            Source s = server.source(streamName);
            Map<String, Object> values = new LinkedHashMap<>();
            for (FieldInfo field : s.fields) values.put(field.name(), null);
            row.getMap().forEach((k, v) -> {
                String name = values.containsKey(k) ? k : ident(k);
                if (!values.containsKey(name))
                    throw new IllegalArgumentException("Column '" + k + "' does not exist in " + s.name + ".");
                values.put(name, v);
            });
            if (s.kind.equals("TABLE"))
                s.rows.removeIf(old -> s.fields.stream().filter(FieldInfo::isKey)
                        .allMatch(k -> java.util.Objects.equals(old.get(k.name()), values.get(k.name()))));
            s.rows.add(values);
            for (Query q : server.queries.values())
                if (q.source == s) {
                    fed.add(q);
                    if (q.offer(values)) reached.add(q);
                }
            for (Query q : reached) server.queries.remove(q.id);
            return null;
        });
        for (Query q : fed) {
            if (reached.contains(q)) q.result.complete();
            else q.result.drain();
        }
        return f;
    }

    private Query terminate(String queryId) {
        Query q = server.queries.remove(queryId);
        if (q == null) throw new IllegalArgumentException("Query " + queryId + " does not exist.");
        return q;
    }

    public CompletableFuture<Void> terminatePushQuery(String queryId) {
        CompletableFuture<Query> q = answer(() -> terminate(queryId));
        return q.thenAccept(query -> query.result.complete());
    }

    public void close() {
        closed = true;
    }
}
