package owner

typealias ViewModelOwnerHolder = androidx.activity.ComponentActivity
