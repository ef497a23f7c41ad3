// Stands in for the app's GraphQL server (https://gql.streaming.example/graphql/ in api/Apollo.kt):
// graphql-java executes the operations the app posts against stubs/server/schema.graphqls, and every
// field is answered by Catalogue from the data file and the caller's session.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetcherFactories;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLCodeRegistry;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.language.UnionTypeDefinition;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

@SuppressWarnings("unchecked")
final class GraphQLEndpoint {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final Catalogue catalogue;
    private final GraphQL graphQL;

    GraphQLEndpoint(Path schemaFile, Catalogue catalogue) throws IOException {
        this.catalogue = catalogue;
        TypeDefinitionRegistry types = new SchemaParser().parse(Files.readString(schemaFile, StandardCharsets.UTF_8));
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring();
        // Objects are maps; a value may be a Supplier, computed only when the operation selects it.
        DataFetcher<Object> fromMap = env -> {
            Object source = env.getSource();
            if (!(source instanceof Map)) return null;
            Object value = ((Map<String, Object>) source).get(env.getFieldDefinition().getName());
            return value instanceof Supplier ? ((Supplier<Object>) value).get() : value;
        };
        wiring.codeRegistry(GraphQLCodeRegistry.newCodeRegistry().defaultDataFetcher(DataFetcherFactories.useDataFetcher(fromMap)));
        for (UnionTypeDefinition union : types.getTypes(UnionTypeDefinition.class)) {
            wiring.type(union.getName(), t -> t.typeResolver(env ->
                    env.getSchema().getObjectType((String) ((Map<String, Object>) env.getObject()).get("__typename"))));
        }
        wiring.type("Query", t -> t
                .dataFetcher("deeplinkResolve", f(e -> catalogue.deeplinkResolve(e.getArgument("url"))))
                .dataFetcher("epgCatchUp", f(e -> catalogue.epgCatchUp(e.getArgument("channel"))))
                .dataFetcher("epgHlsUrl", f(e -> catalogue.epgHlsUrl(caller(e), e.getArgument("channel"), e.getArgument("chunkStart"), e.getArgument("chunkEnd"))))
                .dataFetcher("linkDeviceToUser", f(e -> catalogue.linkDeviceToUser(caller(e), e.getArgument("deviceName"), e.getArgument("deviceFamily"), e.getArgument("deviceModel"))))
                .dataFetcher("loginInfo", f(e -> catalogue.loginInfo(e.getArgument("token"))))
                .dataFetcher("voyoLuckyButton", f(e -> catalogue.luckyButton(e.getArgument("mediaId"), e.getArgument("reverse"))))
                .dataFetcher("userProfiles", f(e -> catalogue.userProfiles(caller(e))))
                .dataFetcher("videoSimilar", f(e -> catalogue.videoSimilar(caller(e), e.getArgument("mediaId"), e.getArgument("rootCategoryId"))))
                .dataFetcher("voyoCategory", f(e -> catalogue.categoryById(caller(e), e.getArgument("id"))))
                .dataFetcher("voyoAvatars", f(e -> catalogue.avatars(e.getArgument("lang"))))
                .dataFetcher("voyoBookmark", f(e -> catalogue.bookmarks(caller(e))))
                .dataFetcher("voyoWatchedBookmark", f(e -> catalogue.watched(caller(e), e.getArgument("categoryId"))))
                .dataFetcher("videoRecommended", f(e -> catalogue.recommended(caller(e), e.getArgument("rootCategoryId"))))
                .dataFetcher("voyoCategorySimilar", f(e -> catalogue.categorySimilar(caller(e), e.getArgument("voyoCategoryId"), e.getArgument("rootCategoryId"))))
                .dataFetcher("epgChannels", f(e -> catalogue.epgChannels()))
                .dataFetcher("front", f(e -> catalogue.front(caller(e), e.getArgument("url"), e.getArgument("part"))))
                .dataFetcher("masterFront", f(e -> catalogue.masterFront(caller(e), e.getArgument("sectionId"))))
                .dataFetcher("login", f(e -> catalogue.login(caller(e), e.getArgument("email"), e.getArgument("password"))))
                .dataFetcher("loginProfile", f(e -> catalogue.loginProfile(caller(e), e.getArgument("profileId"))))
                .dataFetcher("logout", f(e -> catalogue.logout(caller(e))))
                .dataFetcher("voyoNextPlayItem", f(e -> catalogue.nextPlayItem(e.getArgument("categoryId"), e.getArgument("mediaId"))))
                .dataFetcher("subscriptions", f(e -> catalogue.subscriptions(caller(e), e.getArgument("type"))))
                .dataFetcher("searchVod", f(e -> catalogue.searchVod(caller(e), e.getArgument("query"))))
                .dataFetcher("searchTimeshift", f(e -> catalogue.searchTimeshift(e.getArgument("query"))))
                .dataFetcher("settings", f(e -> catalogue.settings(caller(e))))
                .dataFetcher("video", f(e -> catalogue.videoById(e.getArgument("id"))))
                .dataFetcher("videoUrl", f(e -> catalogue.videoUrl(caller(e), e.getArgument("id")))));
        wiring.type("Mutation", t -> t
                .dataFetcher("userDelete", f(e -> catalogue.userDelete(caller(e))))
                .dataFetcher("tv", f(e -> catalogue.tv(caller(e), e.getArgument("code"))))
                .dataFetcher("userProfileUpdate", f(e -> catalogue.userProfileUpdate(caller(e), e.getArgument("profileId"), e.getArgument("name"), e.getArgument("avatar"))))
                .dataFetcher("userProfileAdd", f(e -> catalogue.userProfileAdd(caller(e), e.getArgument("type"), e.getArgument("name"), e.getArgument("avatar"))))
                .dataFetcher("userProfileDelete", f(e -> catalogue.userProfileDelete(caller(e), e.getArgument("profileId"))))
                .dataFetcher("voyoBookmarkAdd", f(e -> catalogue.bookmarkAdd(caller(e), e.getArgument("itemId"), e.getArgument("groupId"))))
                .dataFetcher("voyoBookmarkDelete", f(e -> catalogue.bookmarkDelete(caller(e), e.getArgument("itemId"), e.getArgument("groupId"))))
                .dataFetcher("voyoStayedAtBookmarkAdd", f(e -> catalogue.stayedAtAdd(caller(e), e.getArgument("itemId"), e.getArgument("percent"), e.getArgument("duration"), e.getArgument("returnAllBookmarks"))))
                .dataFetcher("voyoStayedAtBookmarkDelete", f(e -> catalogue.stayedAtDelete(caller(e), e.getArgument("itemId"))))
                .dataFetcher("event", f(e -> catalogue.event(caller(e), e.getArgument("type"), e.getArgument("data"), e.getArgument("sessionId"))))
                .dataFetcher("sendNewPinMail", f(e -> catalogue.sendNewPinMail(caller(e))))
                .dataFetcher("settingsSubscription", f(e -> catalogue.settingsSubscription(caller(e), e.getArgument("id"), e.getArgument("sub"))))
                .dataFetcher("settingsSupervision", f(e -> catalogue.settingsSupervision(caller(e), e.getArgument("restriction"), e.getArgument("pin")))));
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(types, wiring.build());
        graphQL = GraphQL.newGraphQL(schema).build();
    }

    private static DataFetcher<Object> f(Function<DataFetchingEnvironment, Object> body) { return body::apply; }

    private static Catalogue.Caller caller(DataFetchingEnvironment env) { return env.getGraphQlContext().get(Catalogue.Caller.class); }

    /** Executes one request body {query, operationName, variables} for the caller; the JSON answer. */
    String execute(String body, Catalogue.Caller caller) {
        Map<String, Object> request = GSON.fromJson(body, Map.class);
        Map<String, Object> variables = request.get("variables") instanceof Map ? (Map<String, Object>) request.get("variables") : new HashMap<>();
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query((String) request.get("query"))
                .operationName((String) request.get("operationName"))
                .variables(variables)
                .graphQLContext(Map.of(Catalogue.Caller.class, caller))
                .build();
        ExecutionResult result = graphQL.execute(input);
        return GSON.toJson(result.toSpecification());
    }
}
