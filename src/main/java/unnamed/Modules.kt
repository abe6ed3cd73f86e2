/*
 * Declares sixteen classes, one for each data or feature area; in this code none of them has
 * members of its own.
 */
package unnamed

// The root component's modules: each groups the providers of one area; the component builds everything itself.

class AppConfigModule

class BuildingModule

class CampaignModule

class CatalogModule

class ProposalModule

class CommerceModule

class FeedbackModule

class SessionModule

class FileModule

class UserModule

class UserStoreModule

class CartModule

class WeatherModule

class ResourcesModule

class RouteModule

class DatabaseModule
